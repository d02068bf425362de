/*
 * King-kong module data: a display mode string and the list of its resources.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

/**
 * 金刚位模块：resourceShowType 为 "2" 时轮播，否则横向滚动
 */
@Keep
open class XThemeKingKongModuleBean {
    var resourceShowType: String? = null
    var appResourceImageVoList: MutableList<XThemeModuleBean>? = null
}
