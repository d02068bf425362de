package com.xy.track.ext

import com.xy.common.ext.beginMonitor

/**
 * 追踪  开始
 */
fun String?.beginMonitor() {
    // Forwards to the common monitor under the fixed tag "XTrack".
    this.beginMonitor("XTrack")
}

/**
 * 追踪  结束
 */
fun String?.endMonitor() {
    this.beginMonitor("XTrack")
}
