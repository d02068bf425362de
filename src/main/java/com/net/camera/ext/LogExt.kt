package com.net.camera.ext

import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog
import com.xy.common.ext.releaseLog

/**
 * Every helper in this file logs under the fixed "XApp" tag.
 */
fun String?.debugLog() {
    debugLog("XApp")
}

@JvmName("debugLogOf")
fun debugLog(msg: String?) = msg.debugLog()

fun String?.infoLog() {
    infoLog("XApp")
}

fun String?.releaseLog(isUpload: Boolean) {
    releaseLog("XApp", isUpload)
}

fun String?.errorLog() {
    errorLog("XApp")
}

fun Throwable?.errorLog() {
    errorLog("XApp")
}

fun Exception?.errorLog() {
    errorLog("XApp")
}
