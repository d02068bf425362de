package com.xy.rcdc.convert

import com.xiaomi.mipush.sdk.MiPushMessage
import com.xy.rcdc.model.XYMessage

/**
 * MiPush pass-through: the content is the custom JSON, the description the text.
 */
class XiaomiCvter(message: Any?) : BaseCvter<XYMessage>(message) {
    override fun getMessage(): XYMessage? {
        val msg = raw as? MiPushMessage ?: return null
        return XYMessage().apply {
            messageId = msg.messageId
            title = msg.title
            content = msg.description
            extra = msg.content
        }
    }
}
