/*
 * Receives Vivo pass-through messages and passes each one on in a fixed order: first to ReCallSdk,
 * then to the superclass handler, then to the log, and last to the SDK object that XYPushManager
 * holds for SDK_TYPE.VIVO. That object has two optional receivers: one gets the raw message and
 * the other gets the result of Converter.
 */
package com.xy.push.vivo

import android.content.Context
import androidx.annotation.Keep
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import com.xy.awake.recalllib.ReCallSdk
import com.xy.push.XYPushManager
import com.xy.push.consts.SDK_TYPE
import com.xy.push.vivo.log.VivoLogger
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE

@Keep
class VivoMessageReceiverImpl : OpenClientPushMessageReceiver() {
    override fun onTransmissionMessage(context: Context?, unvarnishedMessage: UnvarnishedMessage?) {
        ReCallSdk.onMessage(MESSAGE_TYPE.VIVO, unvarnishedMessage)
        super.onTransmissionMessage(context, unvarnishedMessage)
        VivoLogger.logInfo("vivo:VivoMessageReceiverImpl:onTransmissionMessage:$unvarnishedMessage")
        // If getPushSDK returns null, neither receiver is called and the message ends after
        // logging.
        XYPushManager.getPushSDK(SDK_TYPE.VIVO)?.apply {
            this.onPushMessageReceiver?.onMessage(context, MESSAGE_TYPE.VIVO, unvarnishedMessage)
            this.onXYPushMessageReceiver?.onMessage(context, Converter.converter(MESSAGE_TYPE.VIVO, unvarnishedMessage))
        }
    }

}
