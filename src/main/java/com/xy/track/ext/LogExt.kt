/*
 * Forwards nullable strings and throwables to the common logging helpers, always under the
 * "XTrack" tag.
 */
package com.xy.track.ext

import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog

/**
 * 打印 Debug
 */
fun String?.debugLog() {
    debugLog(this, "XTrack")
}

/**
 * 错误打印
 */
fun Throwable?.errorLog() {
    errorLog(this, "XTrack")
}

fun String?.errorLog() {
    errorLog(this, "XTrack")
}

fun Exception?.errorLog() {
    errorLog(this, "XTrack")
}

/**
 * 信息打印
 */
fun String?.infoLog() {
    infoLog(this, "XTrack")
}
