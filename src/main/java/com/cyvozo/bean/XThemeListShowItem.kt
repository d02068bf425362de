/*
 * Base for list items that track exposure; itemPosition stays at -1 until a report sets it.
 */
package com.cyvozo.bean

/**
 * 列表item曝光：isShow 标记已上报，itemPosition 为上报时的数据下标
 */
open class XThemeListShowItem {
    var isShow: Boolean = false
    var itemPosition: Int = -1
}
