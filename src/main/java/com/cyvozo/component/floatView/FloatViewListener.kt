/*
 * Callbacks for a floating view's lifecycle; floatViewCountDownFinish defaults to countDownOver,
 * so implementers only need to handle the latter.
 */
package com.cyvozo.component.floatView

import com.cyvozo.bean.XThemeFloatBean

/**
 * 悬浮窗的曝光、关闭、点击与倒计时结束
 */
interface FloatViewListener {
    fun floatViewShow(bean: XThemeFloatBean)

    fun floatViewClose(bean: XThemeFloatBean)

    fun floatViewClick(bean: XThemeFloatBean)

    fun countDownOver(bean: XThemeFloatBean)

    fun floatViewCountDownFinish(bean: XThemeFloatBean) = countDownOver(bean)
}
