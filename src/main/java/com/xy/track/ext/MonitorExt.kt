/*
 * Begins and ends monitoring traces named by a nullable string under "XTrack".
 */
package com.xy.track.ext

import com.xy.common.ext.beginMonitor
import com.xy.common.ext.endMonitor

/**
 * 追踪  开始
 */
fun String?.beginMonitor() {
    beginMonitor(this, "XTrack")
}

/**
 * 追踪  结束
 */
fun String?.endMonitor() {
    endMonitor(this, "XTrack")
}
