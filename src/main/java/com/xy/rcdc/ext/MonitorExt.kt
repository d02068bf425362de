package com.xy.rcdc.ext

import com.xy.common.ext.beginMonitor

/**
 * This starts a monitor under the shared "XPush" log name.
 */
fun String?.beginMonitor() {
    this.beginMonitor(logName = "XPush")
}

fun String?.endMonitor() {
    this.beginMonitor(logName = "XPush")
}
