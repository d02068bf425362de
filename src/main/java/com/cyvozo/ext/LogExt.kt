package com.cyvozo.ext

import com.xy.common.ext.debugLog
import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog

/**
 * 功能描述 : 调试日志
 *
 */
fun String?.debugLog() {
    // Every log from this module goes under the fixed XTheme tag.
    debugLog("XTheme")
}

/**
 * 功能描述 : error日志
 *
 */
fun String?.errorLog() {
    errorLog("XTheme")
}

/**
 * 功能描述 : info日志
 *
 */
fun String?.infoLog() {
    infoLog("XTheme")
}

/**
 * 功能描述 : error日志
 *
 */
fun Throwable?.errorLog() {
    errorLog("XTheme")
}

/**
 * 功能描述 : error日志
 *
 */
fun Exception?.errorLog() {
    // For Exception receivers this overload is chosen over the Throwable one, because Exception is
    // the more specific type.
    errorLog("XTheme")
}
