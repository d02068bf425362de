/*
 * Forwards beginMonitor and endMonitor on a string to the common helpers, adding "XFramework".
 */
package com.xy.xframework.extensions

import com.xy.common.ext.beginMonitor
import com.xy.common.ext.endMonitor

fun String?.beginMonitor() {
    this.beginMonitor("XFramework")
}

fun String?.endMonitor() {
    this.endMonitor("XFramework")
}
