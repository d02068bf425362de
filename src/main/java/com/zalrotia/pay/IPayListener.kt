/*
 * Base callback for a payment flow tied to the activity passed in. Each open method logs its
 * event, and all but goToService and showDetailPayOrder post a PayState to PayStateLiveData. The
 * fail, error, result and cancel callbacks each build a JSON string with the trade number plus a
 * reason or a result flag. They post that string, then dismiss the activity's loading indicator
 * through runOnUiThread, so they can be called from background threads.
 */
package com.zalrotia.pay

import com.alibaba.fastjson.JSONObject
import com.zalrotia.pay.ext.debugLog
import com.xy.xframework.base.XBaseActivity

abstract class IPayListener(var payActivity: XBaseActivity<*, *>) {

    open fun goToService() {
        debugLog("pay : goToService")
    }

    /** The user says the order is paid and offers the payment proof. */
    open fun showDetailPayOrder() {
        debugLog("pay : showDetailPayOrder")
    }

    open fun paying() {
        debugLog("pay : paying")
        PayStateLiveData.setPayState(PayState.PAYING)
    }

    open fun paySuccess(tradeNo: String?) {
        debugLog("pay : paySuccess")
        // Unlike the failure paths, the payload here is the raw trade number rather than JSON, and
        // the loading indicator is left as it is.
        PayStateLiveData.setPayState(PayState.PAY_SUCCESS, tradeNo)

    }

    open fun payFail(tradeNo: String?, msg: String) {
        debugLog("pay : payFail = $msg")
        val paramJson = JSONObject()
        // Example: tradeNo "T1" with msg "timeout" posts the string
        // {"tradeNo":"T1","payFail":"timeout"}.
        paramJson["tradeNo"] = tradeNo
        paramJson["payFail"] = msg
        PayStateLiveData.setPayState(PayState.PAY_FAIL, paramJson.toJSONString())
        payActivity.runOnUiThread {
            payActivity.dismissLoading()
        }
    }

    open fun payError(tradeNo: String?, throwable: Throwable) {
        debugLog("pay : payError = $throwable")
        val paramJson = JSONObject()
        paramJson["tradeNo"] = tradeNo
        // throwable.message can be null, so observers should not assume that payFail is present.
        paramJson["payFail"] = throwable.message
        PayStateLiveData.setPayState(PayState.PAY_ERROR, paramJson.toJSONString())
        payActivity.runOnUiThread {
            payActivity.dismissLoading()
        }
    }

    open fun payResult(result: Boolean, outTradeNo: String?) {
        debugLog("pay : 支付结果 =  $result, outTradeNo = $outTradeNo")
        val paramJson = JSONObject()
        paramJson["tradeNo"] = outTradeNo
        // The result flag is stored under "result" rather than "payFail", so PAY_RESULT observers
        // read a different key than the failure paths use.
        paramJson["result"] = result
        PayStateLiveData.setPayState(PayState.PAY_RESULT, paramJson.toJSONString())
        payActivity.runOnUiThread {
            payActivity.dismissLoading()
        }
    }

    /**
     * 支付结果查询中
     */
    open fun checkResulting() {
        debugLog("pay : checkResulting")
        PayStateLiveData.setPayState(PayState.CHECK_RESULTING)
    }

    open fun onPayCancel(tradeNo: String?) {
        debugLog("pay : onPayCancel")
        val paramJson = JSONObject()
        paramJson["tradeNo"] = tradeNo
        // A fixed "payCancel" marker fills payFail, so a cancellation carries the same JSON shape
        // as a failure.
        paramJson["payFail"] = "payCancel"
        PayStateLiveData.setPayState(PayState.PAY_CANCEL, paramJson.toJSONString())
        payActivity.runOnUiThread {
            payActivity.dismissLoading()
        }
    }

    /**
     * 唤醒平台
     * plat :支付平台
     */
    open fun awakenPlat(plat: Int, awakenState: Boolean) {
        // A plat of 1 is logged as WeChat and any other value as Alipay. awakenState is only
        // logged, and the posted state carries no payload.
        debugLog("plat : ${if (plat == 1) "微信" else "支付宝"} , awakenState = $awakenState")
        PayStateLiveData.setPayState(PayState.AWAKEN_PLAT)
    }

    /**
     * 支付页面关闭
     */
    open fun activityClose() {
        debugLog("pay : activity close")
        PayStateLiveData.setPayState(PayState.ACTIVITY_CLOSE)
    }

}
