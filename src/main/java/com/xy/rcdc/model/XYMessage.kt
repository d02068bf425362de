package com.xy.rcdc.model

/**
 * A vendor pass-through message; extra is the JSON of its ComeInMessage.
 */
open class XYMessage {
    var messageId: String? = null
    var title: String? = null
    var content: String? = null
    var senderId: String? = null
    var extra: String? = null

    override fun toString(): String =
        "XYMessage(messageId=$messageId, title=$title, content=$content, senderId=$senderId, extra=$extra)"
}
