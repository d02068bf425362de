/*
 * String identifiers for app pages, each value a camelCase page name ending in "Page".
 */
package com.net.camera.constant

/**
 * Some doc comments repeat while the values differ. Both hair constants say the same, yet hold
 * userHairStartPage and userHairAiMakePage, and BACK_DROP_DETAIL_CATEGORY's value drops "Detail",
 * so choose a constant by its value.
 */
object PageCode {
    /**
     * AI照片页面
     **/
    const val AI_MAKE_IMAGE_FACE_RESULT: String = "imageAiMakeResultPage"

    /**
     * AI发型页面
     **/
    const val AI_MAKE_USER_HAIR: String = "userHairStartPage"

    /**
     * AI发型页面
     **/
    const val AI_MAKE_USER_HAIR_PRO: String = "userHairAiMakePage"

    /**
     * AI视频页面
     **/
    const val AI_MAKE_VIDEO_FACE: String = "videoFaceAiMakePage"

    /**
     * AI视频页面
     **/
    const val AI_MAKE_VIDEO_FACE_RESULT: String = "videoFaceAiMakeResultPage"

    /**
     * "我的"页面
     */
    const val MINE_PAGE: String = "myCenterPage"

    /**
     * 登录页面
     */
    const val LOGIN_PAGE = "loginPage"

    @Deprecated(message = "1.4.10版本废弃")
    const val HOME_PAGE = "homePage"

    /**
     * 设置页面
     */
    const val SETTING_PAGE: String = "settingPage"

    /**
     * Its value "playPage" is distinct from PLAY_FUNCTION_PAGE's "playFunctionPage".
     */
    const val PLAY_PAGE: String = "playPage"

    /**
     * 视频源分类页面
     */
    const val VIDEO_SOURCE_CATEGORY: String = "videoSourceCategoryPage"

    /**
     * 背景页面
     */
    const val BACK_DROP_PAGE: String = "backdropPage"

    /**
     * 背景详情页面
     */
    const val BACK_DROP_DETAIL_PAGE: String = "backdropDetailPage"


    /**
     * 背景详情-更换背景页面
     */
    const val BACK_DROP_PHOTOSHOP_PAGE: String = "backdropPhotoshopPage"

    /**
     * 背景详情-分类页面Page
     */
    const val BACK_DROP_DETAIL_CATEGORY: String = "backdropCategoryPage"

    /**
     * 玩法页面
     */
    const val PLAY_FUNCTION_PAGE: String = "playFunctionPage"
}
