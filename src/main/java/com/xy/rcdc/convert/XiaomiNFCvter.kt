package com.xy.rcdc.convert

import com.xiaomi.mipush.sdk.MiPushMessage
import com.xy.rcdc.model.XYNotificationMessage

/**
 * A tapped MiPush notification hands over the MiPushMessage; its content is the custom JSON.
 */
class XiaomiNFCvter(message: Any?) : BaseCvter<XYNotificationMessage>(message) {
    override fun getMessage(): XYNotificationMessage? {
        val msg = raw as? MiPushMessage ?: return null
        return parseNotification(msg.content)?.apply {
            messageId = msg.messageId
            title = msg.title
            description = msg.description
        }
    }
}
