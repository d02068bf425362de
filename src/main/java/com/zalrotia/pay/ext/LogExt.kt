/*
 * Thin extensions that pass nullable strings and throwables to the common logging helpers under
 * the fixed tag XPay.
 */
package com.zalrotia.pay.ext

import com.xy.common.ext.debugLog as commonDebugLog
import com.xy.common.ext.errorLog as commonErrorLog
import com.xy.common.ext.infoLog as commonInfoLog

private const val TAG = "XPay"

fun String?.debugLog() {
    commonDebugLog(this, TAG)
}

/**
 * Renamed because it and the String? extension would both compile to a static debugLog(String).
 */
@JvmName("debugLogOf")
fun debugLog(msg: String?) = msg.debugLog()

fun String?.errorLog() {
    commonErrorLog(this, TAG)
}

fun String?.infoLog() {
    commonInfoLog(this, TAG)
}

fun Throwable?.errorLog() {
    commonErrorLog(this?.toString(), TAG)
}

fun Exception?.errorLog(){
    commonErrorLog(this?.toString(), TAG)
}
