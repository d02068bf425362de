/*
 * Lets a nullable string begin and end a monitor through the common helpers, tagged XPush.
 */
package com.xy.rcdc.ext

import com.xy.common.ext.beginMonitor
import com.xy.common.ext.endMonitor

fun String?.beginMonitor() {
    beginMonitor(this, "XPush")
}

fun String?.endMonitor() {
    endMonitor(this, "XPush")
}
