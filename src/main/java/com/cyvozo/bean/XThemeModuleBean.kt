/*
 * Module resource shared by banners, king-kong items and showcases; it inherits its exposure state
 * from XThemeListShowItem.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

/**
 * 模块资源（banner图、金刚位、展柜）；imageUrl 带 width/height 参数，linkUrl 为点击协议
 */
@Keep
open class XThemeModuleBean : XThemeListShowItem() {
    var id: String? = null
    var title: String? = null
    var imageUrl: String? = null
    var imageUrl2: String? = null
    var linkUrl: String? = null
    var equityMaskImage: String? = null
    /**
     * The corner mark and countdown configs are nested beans and may be null.
     */
    var kkAngleContentVo: XThemeCornerMarkListBean? = null
    var countDownResVo: XThemeCountDownBean? = null
    var delayTime: Int? = null
    var intervalTime: Int? = null
    var buryingPointInfo: String? = null
}
