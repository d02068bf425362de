/*
 * Shows an H5 page in a full-height, bottom-anchored dialog by hosting a WebBaseFragment, with its
 * arguments built from a router URL whose query pairs become Bundle entries. initView builds the
 * page URL, wires the fragment's WebCallback to loading, error, back interception and close
 * handling, and commits the fragment. initViewObservable relays LiveEventBus events and PayManager
 * pay and auth states back to the page as JavaScript calls through postH5. canBack is shared
 * state: the page sets it, and both cancelable and the back-key listener read it. dialogId, read
 * from the arguments, lets a closeWebDialog event close only this instance.
 */
package com.net.camera.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.zalrotia.pay.AuthState
import com.zalrotia.pay.PayManager
import com.zalrotia.pay.PayState
import com.net.camera.base.MBBaseDialog
import com.net.camera.databinding.DialogWebBinding
import com.net.camera.ext.addWebCommonParameter
import com.net.camera.ext.getRouterParams
import com.net.camera.ext.withParams
import com.net.camera.manager.UserManager
import com.tencent.smtt.sdk.WebView
import com.xy.common.ext.debugLog
import com.xy.xframework.web.WebBaseFragment
import com.xy.xframework.web.WebCallback
import common.util.log.AppLogger

/**
 * Registered with ARouter under this path, so the dialog can be opened through the router as well
 * as through the constructor below.
 */
@Route(path = "/app/WebDialog")
class WebDialog() : MBBaseDialog<DialogWebBinding>() {

    /**
     * Created in initView; until then it is null, and postH5 silently does nothing.
     */
    private var webFragment: WebBaseFragment? = null

    var webUrl: String? = null

    var dialogId: String? = null

    /**
     * Null only when arguments is null; otherwise the missing key defaults to false, so loading UI
     * stays off unless requested.
     */
    private val isShowLoading: Boolean? by lazy { arguments?.getBoolean("isShowLoading", false) }

    /**
     * Updated by the page through interceptBack; while false, back presses are consumed and
     * forwarded to the page instead of closing the dialog.
     */
    var canBack: Boolean = true

    private val useAnimation: Boolean? by lazy { arguments?.getBoolean("useAnimation", true) }


    /**
     * Each query pair from the router URL goes into the Bundle, with exact "true" or "false"
     * values stored as Booleans. For example, showBg=false becomes a Boolean, so
     * getBoolean("showBg", true) later reads false, while showBg=False stays a String and
     * getBoolean falls back to its default.
     */
    constructor(routerUrl: String?, pageCode: String? = null, dialogId: String? = null) : this() {
        val bundle = Bundle()
        bundle.putString("routerUrl", routerUrl)
        bundle.putString("pageCode", pageCode)
        bundle.putString("dialogId", dialogId)
        val webParams = routerUrl?.getRouterParams()
        webParams?.forEach {
            if (it.value == "true" || it.value == "false") {
                bundle.putBoolean(it.key, it.value.toBoolean())
            } else {
                bundle.putString(it.key, it.value)
            }
        }
        arguments = bundle
    }


    override fun cancelable(): Boolean {
        return canBack
    }

    override fun getAnimation(): Int {
        // -1 is returned when the argument is false; with no arguments at all, useAnimation is
        // null, which also gives -1.
        return if (useAnimation == true) R.style.popAnimation else -1
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    fun getH5Url() = arguments?.getString("url")

    fun getRouterUrl() = arguments?.getString("routerUrl")

    override fun getLayoutId(): Int = R.layout.dialog_web

    override fun initView() {
        binding.container.setOnClickListener { /*消耗掉点击事件*/ }

        webUrl = arguments?.getString("url")
        webFragment = WebBaseFragment()
        // 监听返回键的处理显示，点击的事件和关闭事件
        var isWebFinish = false
        webFragment?.webCallback = (object : WebCallback {
            override fun initView(webView: WebView) {
                webView.setBackgroundColor(Color.TRANSPARENT)
            }

            override fun onDismissLoading() {
                if (isShowLoading == true) {
                    dismissLoading()
                }
            }

            override fun onShowLoading() {
                if (isShowLoading == true) {
                    showLoading(1, "等一下哦，马上就好了")
                }
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?,
            ) {
                // A load error destroys the WebView and closes the whole dialog rather than
                // showing an error page.
                view?.destroy()
                dismissAllowingStateLoss()
                AppLogger.i("页面加载失败："+description)
            }

            override fun interceptBack(isCanBack: Boolean) {
                canBack = isCanBack
            }

            override fun onCloseWeb(webView: WebView) {
                isWebFinish = true
                LiveEventBus.get<String>("refreshWebDialog").post("1")
                webView.destroy()
                dismissAllowingStateLoss()
            }

            override fun onReceivedTitle(newTitle: String?) {
            }

        })

        val webBundle = Bundle()
        val extendParam = arguments?.getString("extend_param", null)
        // A non-empty extend_param argument is appended to the page URL as extendParam before the
        // common parameters are added.
        if (extendParam != null && extendParam.isNotEmpty()) {

            webUrl = webUrl?.withParams("extendParam", extendParam)
        }

        webBundle.putString("url", webUrl?.addWebCommonParameter())
        webFragment?.arguments = webBundle
        activity?.let {
            // The fragment is not committed when the activity is already destroyed;
            // commitAllowingStateLoss avoids an exception if state has already been saved.
            if (!it.isDestroyed) {

                val fragmentTransition = childFragmentManager.beginTransaction()
                fragmentTransition.replace(
                    R.id.fragmentContainer,
                    webFragment ?: return@let
                )
                fragmentTransition.commitAllowingStateLoss()
            }
        }
        // Any value posted on this channel reloads the page, unless this dialog is the one being
        // closed.
        LiveEventBus.get("refreshWebDialog", String::class.java)
            .observe(this@WebDialog) {
                if (!isWebFinish) {
                    webFragment?.requestH5Refresh()
                }
            }

        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
                if (!canBack && event?.action == KeyEvent.ACTION_DOWN) {
                    receiveWebBack()
                }
                // Returning true consumes the back key, so the dialog stays open while the page
                // blocks back, and the page gets receiveBack() instead. Checking ACTION_DOWN and
                // repeatCount == 0 sends one notification per press even when the key is held.
                !canBack
            } else {
                false
            }
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 开关加载弹窗
        LiveEventBus.get("WebLoadingDialogSwitch", String::class.java)
            .observe(this@WebDialog) {
                if (it == "1") {
                    showLoading(
                        1,
                        "等一下哦，马上就好了"
                    )
                } else {
                    dismissLoading()
                }
            }
        // 关闭指定弹窗
        LiveEventBus.get("closeWebDialog", String::class.java)
            .observe(this@WebDialog) {
                // Only an exact match closes this dialog, so each dialog must be given its own
                // dialogId to be closed individually.
                if (it == dialogId) {
                    dismissAllowingStateLoss()
                }
            }

        // Expects a payload of the form "state@msg": "ok@abc" calls adVerifyResult('ok','abc'),
        // while "a@b@c" splits into three parts and is ignored.
        LiveEventBus.get("reward_ad_finish", String::class.java).observe(this@WebDialog) {
            if (it.contains("@")) {
                val data = it.split("@")
                if (data.size == 2) {
                    adVerifyResult(data[0], data[1])
                }
            }
        }
        // Only PAYING, PAY_RESULT, PAY_CANCEL and unlisted states reach the page; PAY_RESULT is
        // reported as PaySuccess and also refreshes user info and broadcasts pay_success, while
        // PAY_SUCCESS itself only logs.
        PayManager.observePay(this@WebDialog) {
            when (it.payState) {
                PayState.AWAKEN_PLAT -> {/*唤醒支付平台*/
                }

                PayState.PAY_SUCCESS -> {
                    debugLog("WebDialog 收到 PAY_SUCCESS", "XPay")
                }

                PayState.PAYING -> {
                    payResult("Paying")
                }
                PayState.CHECK_RESULTING -> {/*查询支付结果中*/
                }

                PayState.PAY_RESULT -> {
                    debugLog("WebDialog 收到 PAY_RESULT", "XPay")
                    payResult("PaySuccess", "${it.msg}")
                    UserManager.requestUserInfo()
                    LiveEventBus.get("pay_success", String::class.java).post("1")
                }

                PayState.PAY_CANCEL -> {
                    debugLog("WebDialog 收到 PAY_CANCEL", "XPay")
                    payResult("PayCancel")
                }

                else -> {
                    debugLog("WebDialog 收到 PayFail", "XPay")
                    payResult("PayFail", "${it.msg}")
                }
            }
        }
        // AUTH_RESULT maps to AuthSuccess. AUTH_SUCCESS and the intermediate states send nothing,
        // and any unlisted state reports AuthFail with its message.
        PayManager.observeAuth(this@WebDialog) {
            when (it.authState) {
                AuthState.AUTH_CANCEL -> {
                    authResult("AuthCancel")
                }

                AuthState.AUTH_RESULT -> {
                    authResult("AuthSuccess")
                }


                AuthState.AUTH_SUCCESS, AuthState.AWAKEN_PLAT, AuthState.CHECK_RESULTING -> {}
                else -> {
                    authResult("AuthFail", "${it.msg}")
                }

            }
        }
    }

    override fun initListener() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 全屏背景半透明
        val showBg = arguments?.getBoolean("showBg", true)
        dialogId = arguments?.getString("dialogId", null)

        dialog?.window?.let { lp ->
            lp.attributes?.let {
                if (showBg == false) {
                    it.dimAmount = 0f
                }
            }
        }

    }

    /**
     * 通知H5收到返回键
     */
    private fun receiveWebBack() {
        postH5("receiveBack()")
    }

    /**
     * h5广告验证返回
     */
    private fun adVerifyResult(adState: String, msg: String? = null) {
        // Both values are escaped because adState comes from the event payload; a null msg is sent
        // as an empty string.
        postH5("adVerifyResult('${escapeJs(adState)}','${escapeJs(msg ?: "")}')")
    }

    /**
     * h5授权方法返回
     */
    private fun authResult(authState: String, msg: String? = null) {
        // authState goes in unescaped, since observeAuth passes only fixed literals here.
        postH5("authResult('$authState','${escapeJs(msg ?: "")}')")
    }

    /**
     * h5支付方法返回
     */
    private fun payResult(payState: String, msg: String? = null) {
        postH5("payResult('$payState','${escapeJs(msg ?: "")}')")
    }

    /**
     * 转义单引号字符串中的特殊字符，避免破坏JS调用
     */
    private fun escapeJs(value: String): String {
        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again, e.g. it's becomes it\'s and a\b becomes a\\b.
        return value.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
    }

    /**
     * 回调H5
     */
    private fun postH5(function: String, callback: ((String) -> Unit)? = null) {
        // Forwards the script to the fragment, with an optional callback for its result.
        webFragment?.postH5(function, callback)
    }
}
