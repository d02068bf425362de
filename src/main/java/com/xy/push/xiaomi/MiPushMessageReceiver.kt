/*
 * Handles Xiaomi push callbacks. A pass-through message goes to ReCallSdk, then to the superclass,
 * then to the two optional receivers on the XIAOMI SDK object. A "register" command result uploads
 * the registration ID, stores it on XiaomiSDK and then notifies its register listener. A
 * notification click is logged at error level, and the other callbacks only defer to the
 * superclass.
 */
package com.xy.push.xiaomi

import android.content.Context
import androidx.annotation.Keep
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.xy.awake.recalllib.ReCallSdk
import com.xy.rcdc.ext.infoLog
import com.xy.push.XYPushManager
import com.xy.push.XiaomiSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.push.xiaomi.log.XiaomiLogger
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE

@Keep
class MiPushMessageReceiver : PushMessageReceiver() {

    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        super.onCommandResult(context, message)
    }

    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageArrived(context, message)
    }

    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageClicked(context, message)
        XiaomiLogger.logError("onNotificationMessageClicked")
    }

    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        ReCallSdk.onMessage(MESSAGE_TYPE.XIAOMI, message)
        super.onReceivePassThroughMessage(context, message)
        XYPushManager.getPushSDK(SDK_TYPE.XIAOMI)?.apply {
            this.onPushMessageReceiver?.onMessage(context, MESSAGE_TYPE.XIAOMI, message)
            this.onXYPushMessageReceiver?.onMessage(context, Converter.converter(MESSAGE_TYPE.XIAOMI, message))
        }
    }

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        // This check and the later one test only the command name, not a result code, so the regId
        // is read whenever a register reply arrives. A null message skips both blocks because the
        // safe call yields null.
        if ("register" == message?.getCommand()) {
            ReCallSdk.uploadToken(MESSAGE_TYPE.XIAOMI, MiPushClient.getRegId(context))
        }
        super.onReceiveRegisterResult(context, message)
        if ("register" == message?.getCommand()) {
            XYPushManager.getPushSDK(SDK_TYPE.XIAOMI)?.let {
                // The cast assumes the SDK stored under XIAOMI is a XiaomiSDK; any other type
                // throws ClassCastException.
                val xiaomiSDK = (it as XiaomiSDK)
                // The token is read again instead of reusing the uploaded value. It is stored
                // before the listener fires, so the listener gets the stored value.
                xiaomiSDK.mToken = MiPushClient.getRegId(context)
                "初始化xiaomi成功,token:${xiaomiSDK.mToken}".infoLog()
                xiaomiSDK.mOnRegisterListener?.onRegister(SDK_TYPE.XIAOMI, xiaomiSDK.mToken)
            }
        }
    }

    override fun onRequirePermissions(context: Context?, permissions: Array<String?>?) {
        super.onRequirePermissions(context, permissions)
    }


}
