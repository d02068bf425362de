package com.xy.awake.recalllib

import android.app.Application
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.consts.SDK_FACTORY
import com.xy.awake.recall.net.ReCallAnalysisManager
import com.xy.awake.recall.strategy.SDKStrategyContext
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.exception.CatchExceptionManager

/**
 * The recall SDK: the vendor receivers hand it every pass-through message and token, and it
 * passes them to PhoneSDK, which shows the message and uploads the token.
 */
object ReCallSdk {
    private val strategyContext = SDKStrategyContext()

    fun init(application: Application, key: KeyConst) {
        ReCallAnalysisManager.instance.setKey(key)
        strategyContext.setStrategy(SDK_FACTORY.SDK_PHONE_PUSH)
        try {
            strategyContext.initSdk(application, key)
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
    }

    fun onMessage(messageType: MESSAGE_TYPE, message: Any?) {
        strategyContext.onMessage(messageType, message)
    }

    fun uploadToken(messageType: MESSAGE_TYPE, token: String?) {
        strategyContext.uploadToken(messageType, token)
    }
}
