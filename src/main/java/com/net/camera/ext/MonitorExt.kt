/*
 * Begins and ends a monitor in the common library under the tag "XApp".
 */
package com.net.camera.ext

import com.xy.common.ext.beginMonitor
import com.xy.common.ext.endMonitor

fun String?.beginMonitor() {
    beginMonitor("XApp")
}

fun String?.endMonitor() {
    endMonitor("XApp")
}
