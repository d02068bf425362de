/*
 * Top-level helpers that send debug, info and error messages to a per-tag WatchLog from
 * WatchManager, which is always requested with show set to true. Each helper returns early when
 * XBaseConfig.isWatchLog is off or the message is null or blank. The exception is releaseLog,
 * which skips that flag check and can also pass the message to XBaseConfig.uploadLog. One-argument
 * forms use the tag "XCommon", and receiver forms pass the receiver as the message.
 */
package com.xy.common.ext

import com.xy.common.base.XBaseConfig
import com.xy.common.monitor.WatchManager

fun debugLog(msg: String?, tag: String = "All") {
    if (!XBaseConfig.isWatchLog) return
    if (msg == null || msg.isBlank()) return
    WatchManager.buildWatchLog(true, tag).debug(msg)
}

fun errorLog(msg: String?, tag: String = "All") {
    if (!XBaseConfig.isWatchLog) return
    if (msg == null || msg.isBlank()) return
    WatchManager.buildWatchLog(true, tag).error(msg, null)
}

fun infoLog(msg: String?, tag: String = "All") {
    if (!XBaseConfig.isWatchLog) return
    if (msg == null || msg.isBlank()) return
    WatchManager.buildWatchLog(true, tag).info(msg)
}

/**
 * 发布版用来自定义打印和上传关键log
 */
fun releaseLog(msg: String?, tag: String = "All", isUpload: Boolean) {
    if (msg == null || msg.isBlank()) return
    WatchManager.buildWatchLog(true, tag).debug(msg)
    // Upload is skipped silently when no uploadLog is set, and by then the message has already
    // been written locally.
    if (isUpload) XBaseConfig.uploadLog?.upload(tag, msg)
}

fun errorLog(e: Throwable?, tag: String = "All") {
    if (!XBaseConfig.isWatchLog) return
    if (e == null) return
    // The throwable's toString() becomes the message text, and the throwable itself goes to the
    // stack-trace overload of WatchLog.error.
    WatchManager.buildWatchLog(true, tag).error(e.toString(), e)
}

fun errorLog(e: java.lang.Exception?, tag: String = "All") {
    if (!XBaseConfig.isWatchLog) return
    if (e == null) return
    WatchManager.buildWatchLog(true, tag).error(e.toString(), e)
}

fun debugLog(msg: String?) = debugLog(msg, "XCommon")

fun infoLog(msg: String?) = infoLog(msg, "XCommon")

fun errorLog(msg: String?) = errorLog(msg, "XCommon")

fun errorLog(e: Throwable?) = errorLog(e, "XCommon")

fun errorLog(e: java.lang.Exception?) = errorLog(e, "XCommon")

/**
 * Receiver forms, as in "msg".debugLog("Tag").
 */
@JvmName("debugLogWithTag")
fun String?.debugLog(tag: String) = debugLog(this, tag)

@JvmName("infoLogWithTag")
fun String?.infoLog(tag: String) = infoLog(this, tag)

@JvmName("errorLogWithTag")
fun String?.errorLog(tag: String) = errorLog(this, tag)

@JvmName("errorLogWithTag")
fun Throwable?.errorLog(tag: String) = errorLog(this, tag)

@JvmName("errorLogWithTag")
fun Exception?.errorLog(tag: String) = errorLog(this, tag)
