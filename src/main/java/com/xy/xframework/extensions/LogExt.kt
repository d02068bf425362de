/*
 * Wraps the com.xy.common.ext log helpers for strings, exceptions and throwables, always passing
 * "XFramework" as the extra argument.
 */
package com.xy.xframework.extensions

import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog

fun String?.debugLog() {
    this.debugLog("XFramework")
}

fun String?.infoLog() {
    this.infoLog("XFramework")
}

fun String?.errorLog() {
    this.errorLog("XFramework")
}

fun Exception?.errorLog() {
    this.errorLog("XFramework")
}

fun Throwable?.errorLog() {
    this.errorLog("XFramework")
}
