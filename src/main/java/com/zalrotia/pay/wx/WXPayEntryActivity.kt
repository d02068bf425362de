/*
 * Receives the WeChat SDK's callback for a payment: the shared IWXAPI dispatches the incoming
 * intent to onReq or onResp, and a pay response becomes a WeChatResp posted on
 * WeChatPay.payCallback for the observer that startWXPay registered.
 */
package com.zalrotia.pay.wx

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.zalrotia.pay.WeChatResp
import com.zalrotia.pay.ext.debugLog
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The elvis branch runs only when no API exists yet, so the activity closes instead of
        // waiting for a callback.
        WeChatPay.getWXApi()?.handleIntent(intent, this) ?: finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        WeChatPay.getWXApi()?.handleIntent(intent, this)
    }

    override fun onReq(baseResp: BaseReq?) {
        debugLog("onReq : baseResp = $baseResp")
    }

    override fun onResp(baseResp: BaseResp?) {
        if (baseResp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WeChatPay.payCallback.postValue(WeChatResp().apply {
                this.errorCode = baseResp.errCode
                this.message = baseResp.errStr
            })
        }
        finish()
    }
}
