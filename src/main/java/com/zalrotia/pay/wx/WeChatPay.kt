/*
 * Launches a WeChat payment from a server-provided JSON prepay string and routes the outcome to an
 * IPayListener. The public startPay checks and parses the string, and the private startPay checks
 * the six fields again. startWXPay then creates the IWXAPI if needed, checks the installed app,
 * registers an observer on payCallback and sends a PayReq. The result comes back later when
 * WXPayEntryActivity posts on payCallback, so startWXPay must register its observer before that
 * activity receives the response. mIWXAPI is shared with that activity through getWXApi.
 */
package com.zalrotia.pay.wx

import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.zalrotia.pay.IPayListener
import com.zalrotia.pay.PrePayResult
import com.zalrotia.pay.WeChatResp
import com.zalrotia.pay.ext.debugLog
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xy.xframework.command.SingleLiveEvent

import org.json.JSONObject

object WeChatPay {

    /**
     * Null until init runs; startWXPay calls init on demand with the appId from the prepay string.
     */
    private var mIWXAPI: IWXAPI? = null
    /**
     * Shared by every payment: WXPayEntryActivity posts results here, and each startWXPay call
     * replaces the calling activity's observer on it.
     */
    var payCallback: SingleLiveEvent<WeChatResp> = SingleLiveEvent()
    /**
     * Set by each startPay call that passes the empty check; the success branch reports the
     * request's own order number, not this field.
     */
    var outTradeNo: String? = null


    /**
     * 获取WeChatApi
     */
    fun getWXApi(): IWXAPI? = mIWXAPI

    /**
     * 初始化
     * @param appId WeChat APPId
     */
    fun init(context: Context, appId: String?): Boolean {
        // The API is created without an appId and registered on the next line; it stays non-null
        // even when registration fails, so the return value is the only sign of failure.
        mIWXAPI = WXAPIFactory.createWXAPI(context.applicationContext, null)
        val registerApp: Boolean? = mIWXAPI?.registerApp(appId)
        debugLog("微信支付 registerApp = $registerApp , appId = $appId")
        return registerApp == true
    }

    /**
     * 判断是否安装微信且达到最低支付版本
     */
    private fun checkWx() = mIWXAPI!!.isWXAppInstalled && mIWXAPI!!.wxAppSupportAPI >= Build.PAY_SUPPORTED_SDK_INT


    /**
     * 支付
     * @param activity activity
     * @param prePayResult 预支付参数
     * @param payListener 支付回调
     */
    fun startPay(activity: FragmentActivity, prePayResult: PrePayResult, payListener: IPayListener?) {
        // A null or empty prepay string fails at once, before outTradeNo is overwritten.
        if (prePayResult.prePayStr.isNullOrEmpty()) {
            payListener?.payFail(prePayResult.outTradeNo, "prePayStr = ${prePayResult.prePayStr}")
            return
        }
        outTradeNo = prePayResult.outTradeNo
        // 解析prePayStr
        try {
            val paramStrOnject = JSONObject(prePayResult.prePayStr!!)
            // optString returns an empty string for a missing key, so absent and blank fields both
            // fail here; for example a sign of "" reports the missing-parameter message.
            if (TextUtils.isEmpty(paramStrOnject.optString("appId"))
                || TextUtils.isEmpty(paramStrOnject.optString("partnerId"))
                || TextUtils.isEmpty(paramStrOnject.optString("prepayId"))
                || TextUtils.isEmpty(paramStrOnject.optString("nonceStr"))
                || TextUtils.isEmpty(paramStrOnject.optString("timeStamp"))
                || TextUtils.isEmpty(paramStrOnject.optString("sign"))
            ) {
                debugLog("微信支付 缺少参数或参数为空")
                payListener?.payFail(prePayResult.outTradeNo, "微信支付 缺少参数或参数为空")
            } else {
                startPay(
                    activity,
                    paramStrOnject.optString("appId"),
                    paramStrOnject.optString("partnerId"),
                    paramStrOnject.optString("prepayId"),
                    paramStrOnject.optString("nonceStr"),
                    paramStrOnject.optString("timeStamp"),
                    paramStrOnject.optString("sign"),
                    prePayResult,
                    payListener
                )
            }
        } catch (e: Exception) {
            // This catches malformed JSON and also anything thrown further down in startWXPay,
            // reporting it through payFail with the exception message.
            e.printStackTrace()
            payListener?.payFail(prePayResult.outTradeNo, e.message.toString())
        }
    }

    /**
     * 支付
     * @param activity activity
     * @param appId WeChat APPId
     * @param partnerId 商户号
     * @param prepayId 预支付ID
     * @param nonceStr 随机字符串
     * @param timeStamp 时间戳
     * @param sign 签名
     * @param payListener 支付回调
     */
    private fun startPay(
        activity: FragmentActivity,
        appId: String?,
        partnerId: String?,
        prepayId: String?,
        nonceStr: String?,
        timeStamp: String?,
        sign: String?,
        prePayResult: PrePayResult,
        payListener: IPayListener?
    ) {
        if (TextUtils.isEmpty(appId)
            || TextUtils.isEmpty(partnerId)
            || TextUtils.isEmpty(prepayId)
            || TextUtils.isEmpty(nonceStr)
            || TextUtils.isEmpty(timeStamp)
            || TextUtils.isEmpty(sign)
        ) {
            debugLog("微信支付 缺少参数或参数为空")
            payListener?.payFail(prePayResult.outTradeNo, "微信支付 缺少参数或参数为空")
            return
        }
        startWXPay(activity, appId, partnerId, prepayId, nonceStr, timeStamp, sign, prePayResult, payListener)
    }

    /**
     * 微信支付
     */
    private fun startWXPay(
        activity: FragmentActivity,
        appId: String?,
        partnerId: String?,
        prepayId: String?,
        nonceStr: String?,
        timeStamp: String?,
        sign: String?,
        prePayResult: PrePayResult,
        payListener: IPayListener?
    ) {
        if (mIWXAPI == null) {
            // Lazy initialization uses the activity's application context and the appId from this
            // prepay string.
            init(activity, appId)
        }
        if (mIWXAPI == null) {
            debugLog("微信初始化失败")
            payListener?.payFail(prePayResult.outTradeNo, "微信初始化失败")
            return
        }
        // checkWx dereferences mIWXAPI with !!, which holds here because the null case returned
        // just above.
        if (!checkWx()) {
            debugLog("未安装微信或者微信版本过低")
            payListener?.payFail(prePayResult.outTradeNo, "未安装微信或者微信版本过低")
            return
        }

        // Removing observers first leaves one observer per activity, so a repeated payment
        // replaces the previous listener and order number rather than notifying both.
        payCallback.removeObservers(activity)
        payCallback.observe(activity, { resp ->
            when (resp.errorCode) {
                // The lambda captures prePayResult, so each outcome reports the order number of
                // the payment that registered this observer; codes other than 0, -1 and -2 call no
                // listener method.
                0 -> {
                    debugLog("wechat : errorCode = 0 [支付成功]")
                    payListener?.paySuccess(prePayResult.outTradeNo)
                }
                -1 -> {
                    debugLog("wechat : errorCode = -1 [支付异常] , message = ${resp.message}")
                    payListener?.payFail(prePayResult.outTradeNo, resp.message ?: "")
                }
                -2 -> {
                    debugLog("wechat : errorCode = -2 [支付取消]")
                    payListener?.onPayCancel(prePayResult.outTradeNo)
                }
            }
        })


        val start = System.currentTimeMillis()
        debugLog("微信支付 start = $start")
        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId
        req.prepayId = prepayId
        // This package value is fixed, unlike the other fields, which come from the prepay JSON.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        val result: Boolean = mIWXAPI!!.sendReq(req)
        debugLog("微信支付 end = ${System.currentTimeMillis()}")
        debugLog("微信支付 total = ${(System.currentTimeMillis() - start)}")
        debugLog("微信支付 sendReq = $result")
        // Reports only whether sendReq handed the request to WeChat; the payment outcome arrives
        // later through the observer.
        payListener?.awakenPlat(1, result)
    }

}
