/*
 * Preload lists; size adds both list sizes, with a null list counting as zero, so three images and
 * two pages give 5.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

/**
 * 预加载资源：图片地址列表与h5预加载列表
 */
@Keep
class XThemePreloadResourcesBean {
    var imageList: List<String>? = null
    var webPreloadList: List<XThemeWebPreload>? = null
    val size: Int
        get() = (imageList?.size ?: 0) + (webPreloadList?.size ?: 0)
}
