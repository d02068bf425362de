/*
 * Wraps the shared logging helpers so that every log call from this module carries the "XPush"
 * tag, both as receiver extensions and as plain functions.
 */
package com.xy.awake.ext

import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog

fun String?.errorLog() {
    errorLog(this, "XPush")
}

fun Exception?.errorLog() {
    errorLog(this, "XPush")
}

fun Throwable?.errorLog() {
    errorLog(this, "XPush")
}

fun String?.infoLog() {
    infoLog(this, "XPush")
}

fun String?.debugLog() {
    debugLog(this, "XPush")
}

@JvmName("errorLogOf")
fun errorLog(msg: String?) = errorLog(msg, "XPush")

@JvmName("errorLogOf")
fun errorLog(e: Throwable?) = errorLog(e, "XPush")

@JvmName("infoLogOf")
fun infoLog(msg: String?) = infoLog(msg, "XPush")

@JvmName("debugLogOf")
fun debugLog(msg: String?) = debugLog(msg, "XPush")
