/*
 * Holds push SDK instances keyed by factory type, each created through PushSDKFactory when a
 * strategy is set. Initialization and key updates go to every registered SDK. Messages and token
 * uploads go only to the phone-push entry.
 */
package com.xy.awake.recall.strategy

import android.app.Application

import com.xy.awake.recall.base.IPushManager
import com.xy.awake.recall.base.IPushSDK
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.consts.SDK_FACTORY
import com.xy.awake.recall.factory.PushSDKFactory
import com.xy.rcdc.consts.MESSAGE_TYPE

internal class SDKStrategyContext : IPushManager {

    // SDK列表
    private val pushSDKs = mutableMapOf<SDK_FACTORY, IPushSDK>()

    /**
     * Only SDKs already registered are initialized, so setStrategy has to run before this.
     */
    fun initSdk(context: Application, key: KeyConst = KeyConst()) {
        pushSDKs.forEach {
            it.value.initSdk(context, key)

        }
    }

    fun setStrategy(type: SDK_FACTORY) {
        // If the factory returns null, the map is left unchanged.
        PushSDKFactory.createPushSDK(type)?.apply {
            pushSDKs[type] = this
        }
    }

    fun setStrategy(type: List<SDK_FACTORY>) {
        type.forEach {
            it?.let {
                setStrategy(it)
            }

        }
    }

    override fun onMessage(messageType: MESSAGE_TYPE, message: Any?) {
        // With no phone-push SDK registered, the message is dropped without notice.
        pushSDKs[SDK_FACTORY.SDK_PHONE_PUSH]?.onMessage(messageType, message)
    }

    fun updateKeyConst(key: KeyConst) {
        pushSDKs.forEach {
            it.value.updateKeyConst(key)
        }
    }

    override fun uploadToken(messageType: MESSAGE_TYPE, token: String?) {
        pushSDKs[SDK_FACTORY.SDK_PHONE_PUSH]?.uploadToken(messageType, token)
    }
}
