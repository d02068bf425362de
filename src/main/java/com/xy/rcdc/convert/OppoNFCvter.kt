package com.xy.rcdc.convert

import com.xy.rcdc.model.XYNotificationMessage

/**
 * A tapped Oppo notification hands over its custom JSON as a string.
 */
class OppoNFCvter(message: Any?) : BaseCvter<XYNotificationMessage>(message) {
    override fun getMessage(): XYNotificationMessage? = parseNotification(raw?.toString())
}
