package com.cyvozo.bean

import androidx.annotation.Keep

/**
 * h5预加载：delayTime 毫秒后加载 url，加载完成后 isLoaded 为 true
 */
@Keep
class XThemeWebPreload {
    var url: String = ""
    var delayTime: Long = 0
    var isLoaded: Boolean = false
}
