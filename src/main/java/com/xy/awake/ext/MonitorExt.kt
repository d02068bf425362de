package com.xy.awake.ext

import com.xy.common.ext.beginMonitor

//接口监控
fun String?.beginMonitor() {
    beginMonitor("XNetWork")
}

fun String?.endMonitor() {
    beginMonitor("XNetWork")
}
