package com.xy.rcdc.convert

import com.vivo.push.model.UnvarnishedMessage
import com.xy.rcdc.model.XYMessage

/**
 * vivo pass-through: the content is the custom JSON, title and text come in the params.
 */
class VivoCvter(message: Any?) : BaseCvter<XYMessage>(message) {
    override fun getMessage(): XYMessage? {
        val msg = raw as? UnvarnishedMessage ?: return null
        return XYMessage().apply {
            messageId = msg.msgId.toString()
            title = msg.params?.get("title")
            content = msg.params?.get("content")
            extra = msg.content
        }
    }
}
