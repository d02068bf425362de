/*
 * Top-level timing helpers that start and stop a named timer on the per-tag WatchMonitor from
 * WatchManager. They do nothing while XBaseConfig.isWatchMonitor is off or the key is null or
 * blank. Each tag has its own monitor, so an endMonitor must use the same key and tag as its
 * beginMonitor.
 */
package com.xy.common.ext

import com.xy.common.base.XBaseConfig
import com.xy.common.monitor.WatchManager

fun beginMonitor(msg: String?, tag: String = "All") {
    if (!XBaseConfig.isWatchMonitor) return
    if (msg == null || msg.isBlank()) return
    WatchManager.buildWatchMonitor(true, tag).beginMonitor(msg)
}

fun endMonitor(msg: String?, tag: String = "All") {
    if (!XBaseConfig.isWatchMonitor) return
    if (msg == null || msg.isBlank()) return
    WatchManager.buildWatchMonitor(true, tag).endMonitor(msg)
}

fun beginMonitor(msg: String?) = beginMonitor(msg, "XCommon")

fun endMonitor(msg: String?) = endMonitor(msg, "XCommon")

/**
 * Receiver forms, as in "msg".beginMonitor("Tag").
 */
@JvmName("beginMonitorWithTag")
fun String?.beginMonitor(tag: String) = beginMonitor(this, tag)

@JvmName("endMonitorWithTag")
fun String?.endMonitor(tag: String) = endMonitor(this, tag)
