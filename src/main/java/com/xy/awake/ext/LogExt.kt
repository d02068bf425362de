package com.xy.awake.ext

import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog

fun String?.errorLog() {
    errorLog("XPush")
}

fun Exception?.errorLog() {
    errorLog("XPush")
}

fun Throwable?.errorLog() {
    errorLog("XPush")
}

fun String?.infoLog() {
    infoLog("XPush")
}

fun String?.debugLog() {
    debugLog("XPush")
}
