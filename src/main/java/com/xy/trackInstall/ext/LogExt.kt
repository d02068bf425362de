package com.xy.trackInstall.ext

/**
 * Logs under the fixed tag "XTrackInstall".
 */
fun debugLog(msg: String?) {
    com.xy.common.ext.debugLog(msg, "XTrackInstall")
}
