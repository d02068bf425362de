package com.xy.rcdc.ext

import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog

/**
 * Each overload fixes logName to "XPush", so all push-module output shares one tag.
 */
fun String?.errorLog() {
    this.errorLog(logName = "XPush")
}

fun Throwable?.errorLog() {
    this.errorLog(logName = "XPush")
}

fun Exception?.errorLog() {
    this.errorLog(logName = "XPush")
}

fun String?.debugLog() {
    this.debugLog(logName = "XPush")
}

fun String?.infoLog() {
    this.infoLog(logName = "XPush")
}
