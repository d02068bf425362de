/*
 * Wraps a click action so it runs at most once per interval, keeping the last accepted click time
 * in the view's tags.
 */
package com.xy.xframework.extensions

import android.view.View

private const val SINGLE_CLICK_TAG = 0x7f0effff

/**
 * 防重复点击: interval 毫秒内只响应第一次点击
 */
fun View.setSingleClick(interval: Long = 500, action: (View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val last = getTag(SINGLE_CLICK_TAG) as? Long ?: 0L
        if (now - last >= interval) {
            setTag(SINGLE_CLICK_TAG, now)
            action(it)
        }
    }
}
