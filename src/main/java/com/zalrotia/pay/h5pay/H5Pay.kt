/*
 * Checks that the matching payment app is installed and the prepay URL is non-empty, loads that
 * URL in a web fragment inside a 1×1 container over the activity's content, and then watches the
 * activity lifecycle to report the outcome. The two singleton fields hold only the most recent
 * payment's observer and lifecycle, and removeObserver reads them.
 */
package com.zalrotia.pay.h5pay

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zalrotia.pay.IPayListener
import com.zalrotia.pay.PrePayResult
import com.zalrotia.pay.R
import com.zalrotia.pay.ext.debugLog
import com.zalrotia.pay.ext.isAliPayInstalled
import com.zalrotia.pay.ext.isWechatInstalled
import com.tencent.smtt.sdk.WebView
import com.xy.common.ext.toJsonString
import com.xy.xframework.web.WebBaseFragment
import com.xy.xframework.web.WebCallback
import common.util.log.AppLogger

/**
 * Starts an Alipay / WeChat H5 payment in a hidden web fragment and reports
 * the result through [IPayListener].
 */
object H5Pay {
    /**
     * Set at the end of each startPay and cleared by the observer's onDestroy, so a second payment
     * replaces the first one's reference.
     */
    var lifecycleObserver: DefaultLifecycleObserver? = null
    var lifecycle: Lifecycle? = null


    fun removeObserver() {
        if (lifecycleObserver != null && lifecycle != null) {
            lifecycle!!.removeObserver(lifecycleObserver!!)
        }
    }


    /**
     * The install check fails fast: the listener gets payFail with the order number and no view or
     * fragment is added.
     */
    fun startPayH5Ali(activity: FragmentActivity, prePayResult: PrePayResult, payListener: IPayListener?) {
        if (!activity.isAliPayInstalled()) {
            AppLogger.loge("您还未安装支付宝客户端！")
            payListener?.payFail(prePayResult.outTradeNo, "还未安装支付宝客户端")
            return
        }
        startPay(activity, prePayResult, payListener)
    }

    fun startPayH5Wechat(activity: FragmentActivity, prePayResult: PrePayResult, payListener: IPayListener?) {
        if (!activity.isWechatInstalled()) {
            AppLogger.loge("未安装微信或者微信版本过低！")
            payListener?.payFail(prePayResult.outTradeNo, "未安装微信或者微信版本过低")
            return
        }
        startPay(activity, prePayResult, payListener)
    }

    private fun startPay(activity: FragmentActivity, result: PrePayResult, payListener: IPayListener?) {
        if (result.prePayStr.isNullOrEmpty()) {
            payListener?.payFail(result.outTradeNo, "prePayStr = ${result.prePayStr}")
            return
        }
        if (activity.isDestroyed) {
            payListener?.payFail(result.outTradeNo, "activity is  Destroyed ")
            return
        }
        // Cleared before setup so an early return below cannot leave a reference to an earlier
        // payment's observer.
        lifecycleObserver = null
        //add webview prefragment
        val activityView = activity.findViewById<ViewGroup>(android.R.id.content)
        // The container is reused across payments by its id, so at most one such layout is added
        // to the content view.
        var frameLayout = activityView.findViewById<FrameLayout>(R.id.pay_frame_layout)
        if (frameLayout == null) {
            frameLayout = FrameLayout(activity).apply {
                id = R.id.pay_frame_layout
            }
            // Added at 1×1 pixels, so the page loads without taking visible space.
            activityView.addView(frameLayout, 1, 1)
        } else {
            // Drops the previous payment's fragment view before the new fragment replaces it.
            frameLayout.removeAllViews()
        }

        val webView = WebBaseFragment()
        webView.webCallback = WebCallbackImpl(payListener, result)
        val bundle = Bundle()
        bundle.putString("url", result.prePayStr)
        // Sent as a JSON object string, for example a referer of "a" becomes {"Referer":"a"}.
        if (result.httpReferer.isNullOrEmpty().not()) {
            val map = linkedMapOf("Referer" to result.httpReferer!!)
            bundle.putString("referer", map.toJsonString())
        }

        webView.arguments = bundle
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.pay_frame_layout, webView)
        // Allows committing after the activity saved its state; the transaction may then be lost
        // on restore.
        transaction.commitAllowingStateLoss()

        // Registered after the fragment commit, and the lifecycle is recorded so removeObserver
        // can detach it later.
        val lifecycleObserver = PayLifecycleObserver(payListener, result, activity)
        this.lifecycleObserver = lifecycleObserver
        this.lifecycle = activity.lifecycle
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    private class PayLifecycleObserver(
        val payListener: IPayListener?,
        val result: PrePayResult,
        val activity: FragmentActivity
    ) : DefaultLifecycleObserver {
        /**
         * Becomes true on the first pause, for example when the payment app comes to the front;
         * after that, each resume reports success.
         */
        var canCheck = false
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            "activity Lifecycle : onDestroy".debugLog()
            // Detaches itself, tells the listener the activity closed, and clears the shared
            // reference, so a later removeObserver does nothing.
            activity.lifecycle.removeObserver(this)
            payListener?.activityClose()
            lifecycleObserver = null
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            "activity Lifecycle : onPause".debugLog()
            canCheck = true
        }

        override fun onResume(owner: LifecycleOwner) {
            "activity Lifecycle : onResume".debugLog()
            if (canCheck) {
                payListener?.paySuccess(result.outTradeNo)
            }
        }
    }

    private class WebCallbackImpl(val payListener: IPayListener?, val result: PrePayResult) : WebCallback {
        override fun initView(webView: WebView) {
            webView.setBackgroundColor(Color.TRANSPARENT)
        }

        /**
         * Any page load error is reported as a failure; this does not stop a later resume from
         * also reporting success.
         */
        override fun onReceivedError(view: WebView?, errorCode: Int, p2: String?, p3: String?) {
            payListener?.payFail(result.outTradeNo, "onReceivedError: p2 = $p2 , p3 = $p3")
        }
    }


}
