package com.xy.rcdc.convert

import com.xy.rcdc.model.XYNotificationMessage

/**
 * A tapped Vivo notification hands over its custom JSON as a string.
 */
class VivoNFCvter(message: Any?) : BaseCvter<XYNotificationMessage>(message) {
    override fun getMessage(): XYNotificationMessage? = parseNotification(raw?.toString())
}
