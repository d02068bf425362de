/*
 * Drives payment and Alipay authorization flows as one shared object. startPay asks the server for
 * pre-pay data, and awakenPay routes it to a WeChat or Alipay SDK or H5 channel. When the listener
 * reports success, checkPayResult polls the server until it confirms, with reTry and a tip dialog
 * splitting up to 15 checks into three phases of five. Polling state (mJob, count, retryTime) is
 * shared across calls and reset only by startPay. Authorization goes from startAuth to Alipay,
 * then authListener, checkAuthResult and server verification. initPay builds apiService once.
 */
package com.zalrotia.pay

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.zalrotia.pay.ali.Alipay
import com.zalrotia.pay.h5pay.H5Pay
import com.zalrotia.pay.net.PayApi
import com.zalrotia.pay.wx.WeChatPay
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.network.NetworkManager
import com.xy.network.ext.request
import com.xy.network.log.Level
import com.xy.network.log.LoggingInterceptor
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.extensions.simpleName
import com.xy.xframework.lifecycle.ActivityManager

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.Interceptor

/**
 * 描述: 支付处理管理类
 */
object PayManager {
    /** 向服务端请求支付准备信息并自动根据参数整理好调起支付需要的字符串 */
    fun startPay(params: PayParams) {
        // Resets the phase state shared with checkPayResult and reTry, so each new payment starts
        // at phase 1 with zero failed checks.
        count = 0
        retryTime = 1
        // Without a current XBaseActivity the call returns with no loading view and no listener
        // callback.
        val ac = ActivityManager.currentActivity as? XBaseActivity<*, *> ?: return
        // 显示加载开始
        ac.runOnUiThread {
            ac.showLoading("支付处理中...")
        }

        // The listener is tied to ac. Its overrides add polling cancellation on page close and
        // start result polling once the payment channel reports success.
        val payListener = object : IPayListener(ac) {
            // 页面关闭的时候结束检查结果
            override fun activityClose() {
                super.activityClose()
                // Cancelling the job stops the polling loop so it does not outlive the page, and
                // payFail then reports the interruption.
                mJob?.cancel()
                mJob = null
                payFail(null, "页面关闭中断循环")
            }

            /** 用户点击客服按钮时回调外部传入的处理 */
            override fun goToService() {
                super.goToService()
                clickKeFuButton?.invoke()
            }

            override fun paySuccess(tradeNo: String?) {
                super.paySuccess(tradeNo)
                checkPayResult(tradeNo, this)
            }
        }
        H5Pay.removeObserver()
        RequestPay.prePay(params)
            .request(
                onError = { // 获取prePayStr失败
                    payListener.payError(null, it)
                },
                block = { result ->
                    if (result == null) {
                        payListener.payFail(null, "prePayResult is null")
                        return@request
                    }
                    // 订单尚未成功时调起支付
                    if (result.successFlag != 1) {
                        payListener.paying()
                        awakenPay(ac, params, result, payListener)
                    } else {
                        payListener.payResult(true, result.outTradeNo)
                    }
                })
    }

    /** 检查授权结果(目前只处理支付宝的授权) */
    var authListener: IAuthListener = object : IAuthListener() {
        // Every successful Alipay authorization goes on to server verification in checkAuthResult.
        // Because the field is a var, replacing it also replaces that routing.
        override fun authSuccess(result: String?) {
            super.authSuccess(result)
            checkAuthResult(result)
        }
    }

    /** 向支付宝发起授权请求 */
    fun startAuth(authInfo: String?) {
        val ac = ActivityManager.currentActivity as? XBaseActivity<*, *> ?: return
        // A new Alipay instance is created for each request. Without a current XBaseActivity
        // nothing happens and authListener is not called.
        Alipay().startAuth(ac, authInfo, authListener)
    }

    /** 根据传递过来的prePayResult决定支付方式 */
    internal fun awakenPay(
        payActivity: XBaseActivity<*, *>,
        params: PayParams,
        prePayResult: PrePayResult,
        listener: IPayListener?
    ) {
        // Both outTradeNo and prePayStr must be non-empty. If either is missing, the payment fails
        // before any channel is opened.
        if (prePayResult.outTradeNo.isNullOrEmpty()) {
            listener?.payFail(prePayResult.outTradeNo, "outTradeNo is null")
            return
        }
        if (prePayResult.prePayStr.isNullOrEmpty()) {
            listener?.payFail(prePayResult.outTradeNo, "prePayStr is null")
            return
        }

        // A nonzero httpExeFlag selects the H5 channel and zero selects the SDK. Within each,
        // payType 1 is WeChat and 2 is Alipay. Any other payType launches nothing and calls no
        // listener method.
        if (prePayResult.httpExeFlag != 0) {
            when (params.payType) {
                1 -> { /*微信 h5 支付*/
                    H5Pay.startPayH5Wechat(payActivity, prePayResult, listener)
                }

                2 -> { /*支付宝 h5 支付*/
                     H5Pay.startPayH5Ali(payActivity, prePayResult, listener)
                }
            }
        } else {
            when (params.payType) {
                1 -> { /*微信 sdk 支付*/
                     WeChatPay.startPay(payActivity, prePayResult, listener)
                }

                2 -> { /*支付宝 sdk 支付*/
                     Alipay().startPay(payActivity, prePayResult, listener)
                }
            }
        }
    }
    // <editor-fold defaultstate="collapsed" desc="授权处理">
    private fun checkAuthResult(result: String?) {
        when {
            result.isNullOrBlank() -> authListener.authFail("checkAuthResult : result == null")
            else -> {
                authListener.checkResulting()
                // The result string is appended as the query of a placeholder URL so Uri can pull
                // out auth_code. For example, a result of "a=1&auth_code=X" yields X.
                val authCode = Uri.parse("http://www.baidu.com?$result").getQueryParameter("auth_code")
                if (authCode.isNullOrBlank()) {
                    authListener.authFail("checkAuthResult : authCode == null")
                    return
                }
                RequestPay.authAliLogin(authCode)
                    .request(
                        onError = {
                            authListener.authError(it)
                        },
                        block = { authListener.authResult(it?:false) }
                    )
            }
        }

    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="轮询支付结果(成功)">
    lateinit var apiService: PayApi
    /**
     * Holds the running polling coroutine so page close, success or an interruption can cancel it.
     * It is replaced each time checkPayResult starts.
     */
    var mJob: Job? = null
    var delayTime = 500L // 轮询间隔 0.5 秒
    /**
     * retryTime is the current polling phase (1, 2, then 3 or above), and count is the number of
     * unconfirmed checks within it. Only startPay resets both.
     */
    var retryTime = 1
    var count = 0
    var clickKeFuButton: (() -> Unit)? = null
    /**
     * Called after each unconfirmed check. Below five failures in the phase it resumes true so
     * polling continues. At the fifth it hands the continuation to showErrorDialog, and in phases
     * 1 and 2 it also resets count and moves to the next phase. Example: in phase 1, checks 1–4
     * resume true, and check 5 shows the dialog with retryTime 1 and sets retryTime to 2.
     */
    internal fun reTry(continuation: Continuation<Boolean>, listener: IPayListener) {
        when (retryTime) {
            1 -> {
                if (count == 5) {
                    debugLog("reTry ==> 第${retryTime}个过程结束", "XPay")
                    showErrorDialog(continuation, 1, listener)
                    count = 0
                    retryTime++
                } else {
                    debugLog("reTry ==> 11111 第${retryTime}个过程继续", "XPay")
                    continuation.resume(true)
                }
            }

            2 -> {
                if (count == 5) {
                    debugLog("reTry ==> 第${retryTime}个过程结束", "XPay")
                    showErrorDialog(continuation, 2, listener)
                    count = 0
                    retryTime++
                } else {
                    debugLog("reTry ==> 2222 第${retryTime}个过程继续", "XPay")
                    continuation.resume(true)
                }
            }

            else -> {
                // Every phase from 3 up shares this branch. It passes 3 so the dialog offers the
                // customer service button, and count stays at 5.
                if (count == 5) {
                    debugLog("reTry ==> 第${retryTime}个过程结束", "XPay")
                    showErrorDialog(continuation, 3, listener)
                } else {
                    debugLog("reTry ==> 3333 第${retryTime}个过程继续", "XPay")
                    continuation.resume(true)
                }
            }
        }
    }

    internal fun checkPayResult(orderId: String?, listener: IPayListener) {
         listener.checkResulting()
        debugLog("checkPayResult start", "XPay")
        // Runs on IO in its own scope, not bound to the activity, which is why mJob is kept for
        // outside cancellation.
        mJob = CoroutineScope(Dispatchers.IO).launch {
            // 总共轮询15次
            for (index in 0..14) {
                // suspendCoroutine turns the callback request into a Boolean: true keeps looping
                // and false ends it. On confirmed success the continuation is not resumed; the job
                // is cancelled instead.
                val suspendResult = suspendCoroutine<Boolean> { continuation ->
                    debugLog("checkPayResult ==> 开始第${retryTime}个过程,第${count + 1}次请求", "XPay")

                    // A null orderId is sent as an empty string.
                    RequestPay.payResult(orderId ?: "")
                        .request(
                            false,
                            onError = {
                                debugLog("checkPayResult ==>中断", "XPay")
                                continuation.resume(false)
                            },
                            block = {
                                count++
                                if (it == true) {
                                    listener.payResult(true, orderId)
                                    mJob?.cancel()
                                    mJob = null
                                } else {
                                    // count is incremented before reTry reads it, so the fifth
                                    // unconfirmed answer in a phase triggers the dialog.
                                    reTry(continuation, listener)
                                }
                            })
                }
                // false comes from a request error, a dialog button or a missing activity. Each of
                // these stops polling and reports payFail.
                if (suspendResult) {
                    debugLog("checkPayResult ==> 继续循环", "XPay")
                    delay(delayTime)
                } else {
                    debugLog("checkPayResult ==> 中断循环", "XPay")
                    mJob?.cancel()
                    mJob = null
                    listener.payFail(orderId, "检查支付结果中断")
                    break
                }
            }
        }
    }

    private const val repeatNum = 5
    private const val retryTotalTime = 3

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="支付结果异常处理">
    var errorPayDialog: Dialog? = null
    private fun showErrorDialog(continuation: Continuation<Boolean>, retryTime: Int, listener: IPayListener) {
        var ac = ActivityManager.currentActivity as? XBaseActivity<*, *>
        // When the top page is SecondSplashAdActivity, the dialog is attached to
        // ActivityManager.lastTwo instead.
        if (ac?.simpleName == "SecondSplashAdActivity") {
            ac = ActivityManager.lastTwo as? XBaseActivity<*, *>
        }
        if (ac != null && !ac.isFinishing) {
            // The dialog is built and shown on the main thread because polling runs on
            // Dispatchers.IO.
            CoroutineScope(Dispatchers.Main).launch {
                errorPayDialog =
                    showPayErrorTipDialog(ac,
                        retryTime,
                        object : PayErrorDialogClickListener {
                            override fun onLeftClick(view: View) {
                                listener.payFail(null, "弹框未支付")
                                // Each button resumes with false, ending the polling loop, which
                                // then also reports payFail.
                                continuation.resume(false)
                            }

                            override fun onRightClick(view: View) {
                                // 提供支付凭证
                                listener.showDetailPayOrder()
                                continuation.resume(false)
                            }

                            override fun onServiceClick(view: View) {
                                listener.goToService()
                                continuation.resume(false)
                            }
                        })
                errorPayDialog?.show()
            }
        } else {
            // With no usable activity, polling ends at once, as if a dialog button had been
            // pressed.
            continuation.resume(false)
        }
    }


    /** 显示平台未收到支付订单的提示弹框 */
    internal fun showPayErrorTipDialog(
        context: Context?, retryTime: Int, clickListener: PayErrorDialogClickListener?
    ): Dialog {
        // A null context throws here.
        val dialog = Dialog(context!!, R.style.BaseCustomDialog)
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_pay_error_tip, null, false)
        val tvTitle = inflate.findViewById<TextView>(R.id.tvTitle)
        val btnLeft = inflate.findViewById<TextView>(R.id.btnLeft)
        val btnRight = inflate.findViewById<TextView>(R.id.btnRight)
        val btnService = inflate.findViewById<TextView>(R.id.btnService)
        // Phase 3 swaps the confirm button for the customer service button and asks the user to
        // contact support with proof of payment.
        if (retryTime == 3) {
            btnService.visibility = View.VISIBLE
            btnRight.visibility = View.GONE
            tvTitle.text = "平台未收到您的支付订单,如您确实已支付,请联系客服,提供支付凭证处理"
        } else {
            btnService.visibility = View.GONE
            btnRight.visibility = View.VISIBLE
            tvTitle.text = "平台未收到您的支付订单,请您确实是否支付？"
        }
        // Each button dismisses the dialog before delegating, so the listener runs with the dialog
        // already gone.
        btnLeft.setOnClickListener {
            dialog.dismiss()
            clickListener?.onLeftClick(it)
        }
        btnService.setOnClickListener {
            dialog.dismiss()
            clickListener?.onServiceClick(it)
        }
        btnRight.setOnClickListener {
            dialog.dismiss()
            clickListener?.onRightClick(it)
        }
        // The dialog is not cancelable, so back or outside taps cannot close it without a button.
        // Only the buttons resume the waiting poll.
        dialog.setCancelable(false)
        dialog.setContentView(inflate)
        return dialog
    }

    // </editor-fold>

    /**
     * 初始化支付的网络请求接口
     */
    @Synchronized
    fun initPay(
        domain: String,
        headInterceptor: Interceptor? = null,
        keFuClicked: (() -> Unit)? = null
    ) {
        // Only the first call configures anything. Later calls, including ones with a different
        // domain or keFuClicked, are ignored. @Synchronized keeps concurrent first calls from
        // building twice.
        if (!this::apiService.isInitialized) {
            clickKeFuButton = keFuClicked
            val builder = NetworkManager.buildWithBaseUrl(domain)
                .addInterceptor(
                    LoggingInterceptor.Builder()
                        .loggable(XBaseConfig.isWatchRequestLog)
                        .setLevel(Level.BASIC)
                        .request("XPay")
                        .response("XPay")
                        .build()
                )
            // The optional header interceptor is added after the logging interceptor.
            if (headInterceptor != null) {
                builder.addInterceptor(headInterceptor)
            }
            apiService = builder.createService(PayApi::class.java)
        }
    }

    /** 可在任何地方订阅授权的结果通知,但是没法保证订阅时机需要自己控制,订阅时机需要保证在向支付宝发起授权之前订阅(
     * 这样才能保证在核对结果前已经订阅了授权结果的获取) */
    fun observeAuth(owner: LifecycleOwner, observer: Observer<AuthMsg>) {
        // The subscription is lifecycle-bound through LiveData, so the observer stops receiving
        // once owner is destroyed.
        AuthStateLiveData.observe(owner, observer)
    }

    /** 可在任何地方订阅支付的结果通知,但是没法保证订阅时机需要自己控制,订阅时机需要保证在向支付宝发起支付之前订阅(这样才能保证在核对结果前
     * 已经订阅了支付结果的获取) */
    fun observePay(owner: LifecycleOwner, observer: Observer<PayMsg>) {
        PayStateLiveData.observe(owner, observer)
    }

}
