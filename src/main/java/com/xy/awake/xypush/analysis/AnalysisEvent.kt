/*
 * Sends the recall analytics events "push_show" and "push_click" through ReCallAnalysisManager.
 * Each event carries the same four properties: message_id, title, style and landing_type. They
 * come either from a PhoneSDK message or from a tapped vendor notification.
 */
package com.xy.awake.xypush.analysis

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.net.ReCallAnalysisManager
import com.xy.awake.xypush.notification.XyReCallMessage
import com.xy.rcdc.model.XYNotificationMessage

/**
 * Recall events: a message shown, a notification tapped.
 */
object AnalysisEvent {

    fun showTrackEvent(message: XyReCallMessage) {
        ReCallAnalysisManager.instance.pushEvent("push_show", properties(message))
    }

    /**
     * A tap on a PhoneSDK message, given as its JSON.
     */
    fun clickTrackEvent(json: String) {
        ReCallAnalysisManager.instance.pushEvent(
            "push_click", properties(JSON.parseObject(json, XyReCallMessage::class.java))
        )
    }

    /**
     * A tap on a vendor notification.
     */
    fun clickTrackEvent(message: XYNotificationMessage?) {
        // A null message still sends a push_click, with all four properties null.
        val properties = JSONObject()
        properties["message_id"] = message?.messageId
        properties["title"] = message?.title
        properties["style"] = message?.sign?.style
        properties["landing_type"] = message?.landing?.type
        ReCallAnalysisManager.instance.pushEvent("push_click", properties)
    }

    /**
     * Style is read without a null check because ext and sign both default to empty objects, so a
     * message without a sign reports 0. Landing_type is null when the message has no landing.
     */
    private fun properties(message: XyReCallMessage): JSONObject {
        val properties = JSONObject()
        properties["message_id"] = message.messageId
        properties["title"] = message.title
        properties["style"] = message.ext.sign.style
        properties["landing_type"] = message.ext.landing?.type
        return properties
    }
}
