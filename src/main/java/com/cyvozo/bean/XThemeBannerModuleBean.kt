/*
 * Banner module data: the layout code, the per-module style values and the list of banner
 * resources.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

/**
 * banner模块：layoutCode 为 bannerNotFull / bannerGallery / 其他（填满）
 */
@Keep
open class XThemeBannerModuleBean {
    var layoutCode: String? = null
    var moduleItemStyleVo: ModuleItemStyleVo? = null
    var appResourceImageVoList: MutableList<XThemeModuleBean>? = null

    /**
     * 模块样式，单位 dp
     */
    @Keep
    class ModuleItemStyleVo {
        /**
         * Each padding and the radius are nullable, so an absent field stays distinct from zero.
         */
        var paddingTop: Int? = null
        var paddingBottom: Int? = null
        var paddingLeft: Int? = null
        var paddingRight: Int? = null
        var bannerRadius: Int? = null
        var bgUrl: String? = null
    }
}
