/*
 * Holds a launch-page jump target made of an id, a frequency and a link URL.
 */
package com.cyvozo.bean

/**
 * 启动页跳转
 */
class XThemeStartJumpBean() {
    var id: String? = null
    var frequency: Int? = null
    var linkUrl: String? = null
}
