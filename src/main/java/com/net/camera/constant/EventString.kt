/*
 * String keys that name app-wide events; a sender and a receiver must use the same constant for an
 * event to be recognised.
 */
package com.net.camera.constant

/**
 * The values mix camelCase and snake_case, and WEB_LOADING_DIALOG_SWITCH starts with a capital
 * letter. AD_FINISH's value is "reward_ad_finish", not its name, so refer to the constant rather
 * than retyping its text.
 */
object EventString {
    const val USER_INFO = "userInfo"

    const val LOGIN_EXIT = "loginExit"

    const val LOGIN_SUCCESS = "loginSuccess"
    const val CLOSE_WEB_DIALOG="closeWebDialog"
    const val CLOSE_WEB_ACTIVITY="closeWebActivity"
    const val REFRESH_WEB_DIALOG="refreshWebDialog"

    const val REFRESH_DATA="refreshData"

    const val MAIN_TAB_CHANGE = "mainTabChange"

     /*二级Tab切换  发出该事件 */
    const val SECOND_TAB_CHANGE = "secondTabChange"

    const val TAB_REFRESH_ANIMATION = "tabRefreshAnimation"

    /*web loading 状态切换时发出*/
    const val WEB_LOADING_DIALOG_SWITCH = "WebLoadingDialogSwitch"

    const val WECHAT_CODE = "wechatCode"

    /**
     * 观看广告成功
     **/
    const val AD_FINISH = "reward_ad_finish"

    /**
     * 制作图片、视频通用eventBus
     **/
    const val MAKE_PIC_OR_VIDEO = "make_pic_or_video"

    /**
     * 支付成功
     **/
    const val PAY_SUCCESS ="pay_success"

    /*页面滑动 */
    const val PAGE_SCROLL="page_scroll"

}
