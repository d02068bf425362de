/*
 * Floating view data with nullable fields and codes kept as received. buryingPointInfo travels
 * with the bean and is parsed as URL parameters when events are tracked.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

/**
 * 悬浮窗：position "1"-"7"，frequency 2 仅一次、3 每天、4 当前页面、5 永久，floatType 2 可滑动隐藏
 */
@Keep
class XThemeFloatBean {
    var id: String? = null
    var title: String? = null
    var pageCode: String? = null
    var image: String? = null
    var linkUrl: String? = null
    var position: String? = null
    var frequency: Int? = null
    var floatType: Int? = null
    var closeSwitch: Int? = null
    var cornerNum: String? = null
    var uniquenessCode: String? = null
    var countDownRes: XThemeCountDownBean? = null
    var buryingPointInfo: String? = null
}
