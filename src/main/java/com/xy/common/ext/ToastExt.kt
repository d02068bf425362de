/*
 * Forwards non-blank messages to AppLogger, either as a debug entry or as a shown message.
 */
package com.xy.common.ext

import common.util.log.AppLogger

fun debugShow(msg: String?) {
    if (msg == null || msg.isBlank()) return
    AppLogger.debug(msg)
}

fun showToast(msg: String?) {
    if (msg == null || msg.isBlank()) return
    AppLogger.show(msg)
}
