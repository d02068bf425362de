package com.xy.rcdc.model

/**
 * A vendor notification that was tapped, with the custom part its payload carried.
 */
open class XYNotificationMessage : ComeInMessage() {
    var messageId: String? = null
    var title: String? = null
    var description: String? = null
}
