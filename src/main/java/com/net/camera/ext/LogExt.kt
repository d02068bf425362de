/*
 * Logging shortcuts that pass the message or error to the common log functions under the fixed tag
 * "XApp".
 */
package com.net.camera.ext

import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog
import com.xy.common.ext.releaseLog

fun String?.debugLog() {
    debugLog(this, "XApp")
}

/**
 * A variant under a distinct JVM name so Java callers can log without an extension receiver.
 */
@JvmName("debugLogOf")
fun debugLog(msg: String?) = msg.debugLog()

fun String?.infoLog() {
    infoLog(this, "XApp")
}

fun String?.releaseLog(isUpload: Boolean) {
    releaseLog(this, "XApp", isUpload)
}

fun String?.errorLog() {
    errorLog(this, "XApp")
}

fun Throwable?.errorLog() {
    errorLog(this, "XApp")
}

fun Exception?.errorLog() {
    errorLog(this, "XApp")
}
