package com.xy.push

import android.app.Application
import com.xy.awake.rcdc.click.AfterClickUrlListener
import com.xy.awake.recall.ReCallManager
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.decorator.OnASNotifyReceiverDecor
import com.xy.awake.recall.utils.JumpHelper
import com.xy.awake.recalllib.ReCallSdk
import com.xy.push.interfaces.OnRegisterListener
import com.xy.rcdc.exception.CatchExceptionListener
import com.xy.rcdc.exception.CatchExceptionManager

/**
 * The push entry: starts the in-house recall SDK (PhoneSDK) and this phone's vendor SDK, whose
 * token the vendor receivers upload through ReCallSdk.
 */
object XYPushSDK {

    fun initSdk(application: Application, keyConst: KeyConst, listener: OnRegisterListener?) {
        ReCallSdk.init(application, keyConst)
        XYPushManager.initSdk(application, listener)
    }

    /**
     * Told when a vendor notification is opened; the click is tracked first.
     */
    fun registerOnNotifyReceiver(receiver: OnNotifyReceiver) {
        ReCallManager.setOnNotifyReceiver(OnASNotifyReceiverDecor(receiver))
    }

    fun setCatchExceptionListener(listener: CatchExceptionListener) {
        CatchExceptionManager.setCatchExceptionListener(listener)
    }

    /**
     * A link click goes to this listener instead of the built-in WebViewActivity.
     */
    fun registerAfterClickURL(listener: AfterClickUrlListener) {
        ReCallManager.setAfterClickUrlListener(listener)
    }

    /**
     * Runs the click of a notification that started the app, once the app's main page is up.
     */
    fun jumpInvoke() {
        JumpHelper.invoke()
    }
}
