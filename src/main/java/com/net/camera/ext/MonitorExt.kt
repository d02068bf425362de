package com.net.camera.ext

import com.xy.common.ext.beginMonitor

/**
 * Starts a monitor under the fixed "XApp" tag.
 */
fun String?.beginMonitor() {
    beginMonitor("XApp")
}

fun String?.endMonitor() {
    beginMonitor("XApp")
}
