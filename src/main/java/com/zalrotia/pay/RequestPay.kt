/*
 * Builds deferred network calls. Each function returns a suspend lambda that runs the request only
 * when a caller invokes it inside a coroutine.
 */
package com.zalrotia.pay

import com.xy.network.XResponse

object RequestPay {

    fun prePay(
        params: PayParams
    ): suspend () -> XResponse<PrePayResult> = {
        prePayAction(params)
    }

    fun authAliLogin(
        authCode: String
    ): suspend () -> XResponse<Boolean> = {
        authAliLoginAction(authCode)
    }

    fun payResult(
        outTradeNo: String
    ): suspend () -> XResponse<Boolean> {
        // The map is built once, when payResult is called, and is captured by the lambda, so every
        // invocation of that lambda sends the same outTradeNo.
        val map = HashMap<String, String>()
        map["outTradeNo"] = outTradeNo
        return {
            payResultAction(map)
        }
    }
}
