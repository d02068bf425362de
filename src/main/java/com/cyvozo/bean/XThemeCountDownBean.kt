/*
 * Countdown resource fields as received, all nullable; the colors and the end time stay strings,
 * and only the bottom margin is numeric.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

/**
 * 倒计时资源，countdownFlag 为 "1" 时展示，countdownEndTime 为 "yyyy-MM-dd HH:mm:ss"
 */
@Keep
class XThemeCountDownBean {
    var countdownFlag: String? = null
    var countdownTitle: String? = null
    var countdownEndTime: String? = null
    var countdownBgImg: String? = null
    var countdownTitleColor: String? = null
    var countdownTextColor: String? = null
    var countdownNumColor: String? = null
    var countdownNumBgColor: String? = null
    var countdownBottomMargin: Int? = null
}
