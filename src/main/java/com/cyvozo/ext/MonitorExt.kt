/*
 * Timing helpers that forward the string to the shared monitor calls under one fixed tag.
 */
package com.cyvozo.ext

import com.xy.common.ext.beginMonitor
import com.xy.common.ext.endMonitor

/**
 * 功能描述 : 开始计时
 *
 */
fun String?.beginMonitor() {
    beginMonitor("XTheme")
}

/**
 * 功能描述 : 结束计时
 *
 */
fun String?.endMonitor() {
    endMonitor("XTheme")
}
