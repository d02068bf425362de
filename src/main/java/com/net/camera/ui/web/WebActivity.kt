/*
 * Web screen at route "/app/WebActivity" that loads a url from its launch intent and passes native
 * events into the page as JavaScript calls. onCreate reads url, dialogId and extend_param, stores
 * the extend parameter, adds it and the common parameters to the url, then writes the url back
 * into the intent. That must happen before super.onCreate so the base class loads the rewritten
 * url. initViewObservable subscribes to event bus keys and to PayManager pay and auth updates.
 * Each result becomes a payResult, authResult or adVerifyResult call sent through postH5, with
 * arguments escaped by toJsArg.
 */
package com.net.camera.ui.web

import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.pay.PayManager
import com.zalrotia.pay.PayState
import com.zalrotia.pay.AuthState
import com.net.camera.base.MBWebBaseActivity
import com.net.camera.ext.addWebCommonParameter
import com.net.camera.ext.withParams
import com.net.camera.manager.DataStoreManager
import com.xy.common.ext.debugLog
import com.xy.track.observer.ActivityLifecycleObserver
import com.xy.track.ui.IActivityPoint

@Route(path = "/app/WebActivity")
class WebActivity : MBWebBaseActivity(), IActivityPoint {

    /**
     * Key under which DataStoreManager writes the extend parameter in onCreate and removes it in
     * onDestroy.
     */
    val TAG = WebActivity::class.java.simpleName

    //网页链接
    var webUrl: String? = null

    //vue dialog id
    var dialogId: String? = null

    //扩展参数
    var extendParam: String? = null

    override fun getPageCode(): String = WebActivity::class.java.simpleName

    override fun getPageName(): String = "网页"

    override fun initView() {
        lifecycle.addObserver(ActivityLifecycleObserver(this, pageName))
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Only the page whose dialogId equals the posted string finishes, so one post closes just
        // the matching page.
        LiveEventBus.get("closeWebActivity", String::class.java).observe(this, Observer {
            if (it == dialogId) {
                finish()
            }
        })
        //"1" 显示原生 Loading，否则隐藏
        LiveEventBus.get("WebLoadingDialogSwitch", String::class.java).observe(this, Observer {
            if (it == "1") {
                showLoading()
            } else {
                dismissLoading()
            }
        })
        // Payload must have the form a@b. For example, "x@y" calls adVerifyResult("x","y"), while
        // "x@y@z" splits into three parts and is dropped.
        LiveEventBus.get("reward_ad_finish", String::class.java).observe(this, Observer {
            if (it.contains("@")) {
                val split = it.split("@")
                if (split.size == 2) {
                    adVerifyResult(split[0], split[1])
                }
            }
        })
        // PAY_RESULT is the state reported to the page as PaySuccess, and it also posts "1" on
        // pay_success. PAY_SUCCESS itself only logs. If msg is null, toString() sends the text
        // null rather than an empty argument.
        PayManager.observePay(this) {
            when (it.payState) {
                PayState.PAYING -> {
                    payResult("Paying")
                }
                PayState.CHECK_RESULTING -> {
                }
                PayState.PAY_SUCCESS -> {
                    debugLog("WebActivity 收到 PAY_SUCCESS", "XPay")
                }
                PayState.PAY_RESULT -> {
                    debugLog("WebActivity 收到 PAY_RESULT", "XPay")
                    payResult("PaySuccess", it.msg.toString())
                    LiveEventBus.get("pay_success", String::class.java).post("1")
                }
                PayState.AWAKEN_PLAT -> {
                }
                PayState.PAY_CANCEL -> {
                    debugLog("WebActivity 收到 PAY_CANCEL", "XPay")
                    payResult("PayCancel")
                }
                else -> {
                    debugLog("WebActivity 收到 PayFail", "XPay")
                    payResult("PayFail", it.msg.toString())
                }
            }
        }
        // AUTH_RESULT is reported as AuthSuccess, AUTH_SUCCESS is ignored, and any state not
        // listed falls to AuthFail with msg.
        PayManager.observeAuth(this) {
            when (it.authState) {
                AuthState.AUTH_SUCCESS -> {
                }
                AuthState.CHECK_RESULTING -> {
                }
                AuthState.AUTH_RESULT -> {
                    authResult("AuthSuccess")
                }
                AuthState.AWAKEN_PLAT -> {
                }
                AuthState.AUTH_CANCEL -> {
                    authResult("AuthCancel")
                }
                else -> {
                    authResult("AuthFail", it.msg.toString())
                }
            }
        }
    }

    /**
     * Empty override, so the base class shows no update dialog on this screen.
     */
    override fun requestAppUpdateDialog() {

    }

    //转义为 JS 单引号字符串参数，null 视为空串
    private fun String?.toJsArg(): String =
        orEmpty().replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

    private fun payResult(result: String, msg: String? = null) {
        // For example, result PayFail with msg it's produces payResult('PayFail','it\'s'). A null
        // msg becomes ''.
        postH5("payResult('${result.toJsArg()}','${msg.toJsArg()}')")
    }

    private fun authResult(result: String, msg: String? = null) {
        postH5("authResult('${result.toJsArg()}','${msg.toJsArg()}')")
    }

    private fun adVerifyResult(result: String, msg: String? = null) {
        postH5("adVerifyResult('${result.toJsArg()}','${msg.toJsArg()}')")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        webUrl = intent?.getStringExtra("url")
        dialogId = intent?.getStringExtra("dialogId")
        extendParam = intent?.getStringExtra("extend_param")
        // Sets the flag that onDestroy checks before removing the stored extend parameter.
        intent?.putExtra("clearExtendParam", true)
        DataStoreManager.writeExtendParam(TAG, extendParam)
        if (!extendParam.isNullOrEmpty()) {
            // Only a non-empty extend parameter is appended. A null webUrl stays null.
            webUrl = webUrl?.withParams("extendParam", extendParam!!)
        }
        // Replaces the url extra with the version carrying common parameters, which the base class
        // reads in super.onCreate below.
        intent?.putExtra("url", webUrl?.addWebCommonParameter())
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The default of true also triggers removal when the flag is absent.
        if (intent?.getBooleanExtra("clearExtendParam", true) == true) {
            DataStoreManager.removeExtendParam(TAG)
        }
    }

}
