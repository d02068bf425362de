/*
 * Adds extension functions that forward strings, throwables and exceptions to the common debug,
 * info and error helpers with the fixed tag XPush. Null receivers are passed on unchanged.
 */
package com.xy.rcdc.ext

import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog

fun String?.errorLog() {
    errorLog(this, "XPush")
}

fun Throwable?.errorLog() {
    errorLog(this, "XPush")
}

fun Exception?.errorLog() {
    errorLog(this, "XPush")
}

fun String?.debugLog() {
    debugLog(this, "XPush")
}

fun String?.infoLog() {
    infoLog(this, "XPush")
}
