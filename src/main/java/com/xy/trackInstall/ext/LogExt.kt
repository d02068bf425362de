package com.xy.trackInstall.ext

/**
 * Forwards to the common debugLog, passing "XTrackInstall" as its second argument.
 */
fun debugLog(msg: String?) = com.xy.common.ext.debugLog(msg, "XTrackInstall")
