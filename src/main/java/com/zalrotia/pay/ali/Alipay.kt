/*
 * Wraps the Alipay SDK authorization and payment calls, turning their result status strings into
 * listener callbacks. Each method rejects a null or empty input at once through the fail callback.
 * Otherwise it launches an IO-dispatcher coroutine that calls awakenPlat, runs the SDK task with
 * the activity, wraps the returned value in AuthResult or PayResult and branches on resultStatus.
 * Callbacks from that coroutine run off the main thread, so UI work in a listener needs its own
 * thread switch.
 */
package com.zalrotia.pay.ali

import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.zalrotia.pay.IAuthListener
import com.zalrotia.pay.IPayListener
import com.zalrotia.pay.PrePayResult
import com.zalrotia.pay.ext.debugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Alipay {

    fun startAuth(
        activity: FragmentActivity,
        authInfo: String?,
        authListener: IAuthListener?
    ) {
        // Null and empty both fail without launching anything; the message embeds the raw value,
        // giving "authInfo = null" for null.
        if (authInfo.isNullOrEmpty()) {
            authListener?.authFail("authInfo = $authInfo")
            return
        }
        // A fresh scope on the IO dispatcher keeps the SDK call off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            authListener?.awakenPlat(2, true)
            val aliAuth = AuthTask(activity)
            val authResult = AuthResult(aliAuth.authV2(authInfo, true))
            ("aliAuth : result = $authResult").debugLog()
            // Codes are compared as strings: 9000 succeeds with the parsed result, 6001 cancels,
            // and anything else fails, e.g. "5000" reaches the else branch with that code in the
            // message.
            when (authResult.resultStatus) {
                "9000" -> {
                    "aliAuth : resultStatus = 9000 [授权成功]".debugLog()
                    authListener?.authSuccess(authResult.result)
                }
                "6001" -> {
                    "aliAuth : resultStatus = 6001 [用户取消]".debugLog()
                    authListener?.authCancel()
                }
                "4000" -> {
                    "aliAuth : resultStatus = 4000 [系统异常]".debugLog()
                    authListener?.authFail("aliAuth : resultStatus = 4000 [系统异常]")
                }
                "6002" -> {
                    "aliAuth : resultStatus = 6002 [网络连接出错]".debugLog()
                    authListener?.authFail("aliAuth : resultStatus = 6002 [网络连接出错]")
                }
                else -> {
                    "aliPay : resultStatus = ${authResult.resultStatus} [其他错误]".debugLog()
                    authListener?.authFail("aliAuth : resultStatus = ${authResult.resultStatus} [其他错误]")
                }
            }
        }
    }

    fun startPay(
        activity: FragmentActivity,
        prePayResult: PrePayResult,
        payListener: IPayListener?
    ) {
        // Fails with outTradeNo so the caller can still match the callback to its order.
        if (prePayResult.prePayStr.isNullOrEmpty()) {
            payListener?.payFail(
                prePayResult.outTradeNo,
                "prePayStr is null"
            )
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val aliPay = PayTask(activity)
            payListener?.awakenPlat(2, true)
            val payResult = PayResult(aliPay.payV2(prePayResult.prePayStr, true))
            ("aliPay : result = $payResult").debugLog()
            // 9000 and 8000 both end in paySuccess, so the listener cannot tell them apart.
            when (payResult.resultStatus) {
                "9000" -> {
                    "aliPay : resultStatus = 9000 [支付成功]".debugLog()
                    payListener?.paySuccess(prePayResult.outTradeNo)
                }
                "8000" -> {
                    "aliPay : resultStatus = 8000 [正在处理结果中]".debugLog()
                    // The result is not known yet: the order is checked with the server, as for 9000
                    payListener?.paySuccess(prePayResult.outTradeNo)
                }
                "6001" -> {
                    "aliPay : resultStatus = 6001 [取消支付]".debugLog()
                    payListener?.onPayCancel(prePayResult.outTradeNo)
                }
                "6002" -> {
                    "aliPay : resultStatus = 6002 [网络连接出错]".debugLog()
                    payListener?.payFail(prePayResult.outTradeNo,
                        "aliPay : resultStatus = 6002 [网络连接出错]"
                    )
                }
                else -> {
                    "aliPay : resultStatus = ${payResult.resultStatus} [其他错误]".apply {
                        debugLog()
                        payListener?.payFail(prePayResult.outTradeNo, this)
                    }
                }
            }
        }
    }
}
