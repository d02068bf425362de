/*
 * Accepts only an object whose class name equals MESSAGE_TYPE.HUAWEI.messageClass and copies three
 * of its getters by reflection. A missing getter leaves its field null.
 */
package com.xy.rcdc.convert

import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.model.XYMessage

/**
 * HMS RemoteMessage: getData() is the custom JSON.
 */
class HuaweiCvter(message: Any?) : BaseCvter<XYMessage>(message) {
    override fun getMessage(): XYMessage? {
        if (raw?.javaClass?.name != MESSAGE_TYPE.HUAWEI.messageClass) return null
        return XYMessage().apply {
            messageId = read("getMessageId")
            senderId = read("getFrom")
            extra = read("getData")
        }
    }
}
