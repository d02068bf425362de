/*
 * Accepts only an object whose class name equals MESSAGE_TYPE.OPPO.messageClass, so subclasses
 * give null, and copies four getters by reflection. A missing getter leaves its field null.
 */
package com.xy.rcdc.convert

import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.model.XYMessage

/**
 * OPPO DataMessage: getContent() is the custom JSON.
 */
class OppoCvter(message: Any?) : BaseCvter<XYMessage>(message) {
    override fun getMessage(): XYMessage? {
        if (raw?.javaClass?.name != MESSAGE_TYPE.OPPO.messageClass) return null
        return XYMessage().apply {
            messageId = read("getMessageID")
            title = read("getTitle")
            content = read("getDescription")
            extra = read("getContent")
        }
    }
}
