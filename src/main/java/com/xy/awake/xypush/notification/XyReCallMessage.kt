package com.xy.awake.xypush.notification

import com.xy.rcdc.model.ComeInMessage

/**
 * A message PhoneSDK shows; it travels as JSON to DialogNFViewActivity and ClickDataActivity.
 */
class XyReCallMessage {
    var messageId: String? = null
    var title: String? = null
    var message: String? = null
    var senderId: String? = null
    var ext: ComeInMessage = ComeInMessage()
}
