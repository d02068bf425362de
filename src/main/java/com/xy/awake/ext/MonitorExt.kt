/*
 * Begin and end monitoring helpers that pass the receiver string to the shared monitor under the
 * "XNetWork" tag.
 */
package com.xy.awake.ext

import com.xy.common.ext.beginMonitor
import com.xy.common.ext.endMonitor

//接口监控
fun String?.beginMonitor() {
    beginMonitor(this, "XNetWork")
}

fun String?.endMonitor() {
    endMonitor(this, "XNetWork")
}
