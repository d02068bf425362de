/*
 * Hosts a com.tencent.smtt WebView inside a data-bound fragment and connects it to native screens
 * and to the page's scripts. initArgument reads the url, a JSON header map and init params from
 * the arguments, and initView configures the view, installs the clients, exposes WebViewJS as
 * jsObj and starts the load. The page's requests come back from WebViewJS through uiChangeEvent,
 * and initViewObservable turns them into WebView actions or webCallback calls. Lifecycle overrides
 * pause and resume the view and call global page functions through evaluateJavascript. Every
 * webCallback use is null-safe, so a callback set after initView misses the loading and initView
 * notifications.
 */
package com.xy.xframework.web

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.xy.common.ext.debugLog
import com.xy.xframework.BR
import com.xy.xframework.R
import com.xy.xframework.base.XBaseFragment
import com.xy.xframework.base.XBaseViewModel
import com.xy.xframework.databinding.WebBaseFragmentBinding

/**
 * @describe Web基础Fragment
 */
class WebBaseFragment : XBaseFragment<WebBaseFragmentBinding, XBaseViewModel>() {

    /** 加载地址 */
    var url: String? = null

    /** 请求头(JSON) */
    var referer: String? = null

    /** 初始化参数(JSON) */
    var initJsonParams: String? = null

    /** 回调 */
    var webCallback: WebCallback? = null

    /** 事件 */
    val uiChangeEvent = WebViewUIChangeEvent()

    /** JS通信 */
    var webViewJS: WebViewJS? = null

    override fun getLayoutId(): Int {
        return R.layout.web_base_fragment
    }

    /**
     * Despite its name, referer holds a JSON object of header names to values, and initView uses
     * it as the extra request headers for the first load.
     */
    override fun initArgument() {
        super.initArgument()
        initJsonParams = arguments?.getString("initJsonParams")
        url = arguments?.getString("url")
        referer = arguments?.getString("referer")
    }

    override fun initViewObservable() {
        // A null value reloads the current page and any other value loads that URL in place.
        uiChangeEvent.reloadH5Event.observe(this) {
            if(it == null){
                binding.mWebView.reload()
            }else{
                binding.mWebView.loadUrl(it)
            }
        }
        // Steps back through the WebView history first and asks webCallback to close only when
        // there is no history left.
        uiChangeEvent.goBackEvent.observe(this) {
            if (binding.mWebView.canGoBack()) {
                binding.mWebView.goBack()
            } else {
                webCallback?.onCloseWeb(binding.mWebView)
            }
        }
        uiChangeEvent.interceptBackEvent.observe(this) {
            // The callback gets false only when the page sends exactly 1; null, 0, 2 or any other
            // value give true.
            webCallback?.interceptBack(!(it != null && it == 1))
        }
        uiChangeEvent.closeWeb.observe(this) {
            webCallback?.onCloseWeb(binding.mWebView)
        }
        uiChangeEvent.secondaryPage.observe(this) {
            // Starts a fresh instance of the hosting activity's own class, passing url and title
            // from the event map; a null map yields null extras, and a launch failure is only
            // logged.
            activity?.let { activity ->
                try {
                    val clazz = activity.javaClass
                    val intent = Intent(activity, clazz)
                    intent.putExtra("url", it?.get("url"))
                        .putExtra("title", it?.get("title"))
                    // 重新打开当前Activity（携带url与title）
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun initVariableId(): Int = BR.viewModel

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initView() {
        // The loading indicator shown here is dismissed either in onPageFinished or in
        // onReceivedError.
        webCallback?.onShowLoading()
        //  设置H5属性
        binding.mWebView.settings.apply {
            setSupportZoom(false)//支持缩放，默认为true。
            builtInZoomControls = false//设置内置的缩放控件。若为false，则该WebView不可缩放
            useWideViewPort = true//设置此属性，可任意比例缩放。
            allowFileAccess = true //设置可以访问文件
            loadWithOverviewMode = true//自适应屏幕
            setJavaScriptEnabled(true)
            setDomStorageEnabled(true)
            setDatabaseEnabled(true)
            defaultTextEncodingName = "utf-8"//设置编码格式
            mediaPlaybackRequiresUserGesture = false//支持播放音乐js代码
        }

        // Created before the clients because shouldOverrideUrlLoading calls isWeChatInstalled on
        // it, and registered as the JS bridge further down.
        webViewJS = WebViewJS(activity, uiChangeEvent)
        //  WebViewClient
        binding.mWebView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                debugLog("WebBaseFragment ==> onPageStarted", "WebBaseFragment")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Order is callback, then dismiss loading, then the posted AppOnPageFinish call
                // into the page.
                debugLog("WebBaseFragment ==> onPageFinished", "WebBaseFragment")
                webCallback?.onPageFinished(view, url)
                webCallback?.onDismissLoading()
                noticeH5PageFinished()
            }

            override fun onReceivedError(view: WebView?, i: Int, s: String?, s1: String?) {
                debugLog("WebBaseFragment ==> onReceivedError", "WebBaseFragment")
                super.onReceivedError(view, i, s, s1)
                webCallback?.onDismissLoading()
                webCallback?.onReceivedError(view, i, s, s1)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                debugLog("WebBaseFragment ==> shouldOverrideUrlLoading", "WebBaseFragment")
                val url = request?.url?.toString()
                if (url.isNullOrBlank()) return false
                // Returning true stops the WebView from loading the URL itself; only the weixin:,
                // alipays: and tel: schemes are handed to other apps.
                when {
                    url.startsWith("weixin:") -> {
                        // 微信手机版
                        if (webViewJS?.isWeChatInstalled() == true) {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                activity?.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Business deep links also close the web screen after handing off, so
                            // the user does not come back to a blank bridge page.
                            if (url.startsWith("weixin://dl/business")) {
                                webCallback?.onCloseWeb(binding.mWebView)
                            }
                        }
                        return true
                    }
                    url.startsWith("alipays:") -> {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity?.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return true
                    }
                    url.startsWith("tel:") -> {
                        try {
                            // Dial only fills in the number and needs no call permission; it
                            // launches from the fragment, so no NEW_TASK flag is needed.
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return true
                    }
                    else -> {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }
        }

        //  WebChromeClient
        binding.mWebView.webChromeClient = object : WebChromeClient() {

            override fun onPermissionRequest(request: PermissionRequest?) {
                // Below Lollipop only the superclass handling runs and the request is never
                // answered here.
                super.onPermissionRequest(request)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val context = activity
                    // With no request there is nothing to deny, and a detached fragment has no
                    // context for a dialog, so the request is refused.
                    if (request == null || context == null) {
                        request?.deny()
                        return
                    }
                    // Cancelling the dialog also denies, so a dismissed prompt never leaves the
                    // request pending; allowing grants every resource listed.
                    AlertDialog.Builder(context)
                        .setMessage("${request.origin} 请求使用：${request.resources.joinToString()}")
                        .setPositiveButton("允许") { _, _ -> request.grant(request.resources) }
                        .setNegativeButton("拒绝") { _, _ -> request.deny() }
                        .setOnCancelListener { request.deny() }
                        .show()
                }
            }

            override fun onReceivedTitle(webView: WebView?, title: String?) {
                webCallback?.onReceivedTitle(title)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true hands the chooser to webCallback, which then must answer
                // filePathCallback; without a callback the default handling applies.
                if (webCallback != null) {
                    webCallback?.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                    return true
                }
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            }
        }

        //  下载
        binding.mWebView.setDownloadListener { url, _, _, _, _ ->
            try {
                // Downloads go to whatever external app handles the URL; the user agent, content
                // disposition, MIME type and length are ignored.
                val uri = Uri.parse(url)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //  设置交互
        webViewJS?.let {
            // Page scripts reach WebViewJS through the global name jsObj, and it is registered
            // before the first load.
            binding.mWebView.addJavascriptInterface(it, "jsObj")
        }
        //  加载
        if (referer.isNullOrEmpty() && !url.isNullOrEmpty()) {
            binding.mWebView.loadUrl(url)
        } else if (!url.isNullOrEmpty()) {
            val ref = object : TypeReference<Map<String, String>>() {}
            val headerMap = JSON.parseObject(referer, ref)
            binding.mWebView.loadUrl(url, headerMap)
        }
        // Runs after the load has started, giving the callback the fully configured WebView.
        webCallback?.initView(binding.mWebView)
    }

    /**
     * 检测是否能返回
     */
    fun canGoBack(): Boolean {
        return binding.mWebView.canGoBack()
    }

    /**
     * 加载网页
     */
    fun loadUrl(url: String) {
        // Empty strings are ignored so the current page is kept.
        if (url.isNotEmpty()) {
            binding.mWebView.loadUrl(url)
        }
    }

    /**
     * 重新加载--同步
     */
    fun reload() {
        binding.mWebView.reload()
    }

    /**
     * 调用H5的js函数
     * @param functionName js 函数名
     * @param callback 结果回调
     */
    fun evaluateJavascript(functionName: String, callback: ((String) -> Unit)? = null) {
        // The name gets parentheses added, so "AppOnRefresh" runs as "javascript:AppOnRefresh()".
        // The call is posted to the view's queue, and below KitKat nothing runs and the callback
        // is never invoked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.mWebView.post {
                binding.mWebView.evaluateJavascript("javascript:${functionName}()") {
                    callback?.invoke(it)
                }
            }
        }
    }

    /**
     * 执行H5的js代码
     * @param function js 代码
     * @param callback 结果回调
     */
    fun postH5(function: String, callback: ((String) -> Unit)? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.mWebView.post {
                // Unlike evaluateJavascript, the code goes through verbatim, so the caller
                // supplies any parentheses and arguments.
                binding.mWebView.evaluateJavascript("javascript:${function}") {
                    callback?.invoke(it)
                }
            }
        }
    }

    /**
     * 请求H5刷新
     */
    fun requestH5Refresh() {
        // This helper and the three below invoke page-side global functions by fixed name, so the
        // page and the app must agree on these names.
        evaluateJavascript("AppOnRefresh")
    }

    /**
     * 通知H5:页面加载完成
     */
    private fun noticeH5PageFinished() {
        evaluateJavascript("AppOnPageFinish")
    }

    /**
     * 请求H5:页面不在前台
     */
    private fun requestH5Pause() {
        evaluateJavascript("AppOnPause")
    }

    /**
     * 请求H5:页面回到前台
     */
    private fun requestH5Resume() {
        evaluateJavascript("AppOnShow")
    }

    /**
     * 返回
     */
    fun goBack() {
        binding.mWebView.goBack()
    }

    override fun onPause() {
        super.onPause()
        // The page is asked to pause before the view and its timers are paused; since the script
        // call is posted, it may run after pauseTimers.
        requestH5Pause()
        webCallback?.onPause()
        binding.mWebView.onPause()
        binding.mWebView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        debugLog("WebBaseFragment ==> onResume", "WebBaseFragment")

        // Resume reverses pause: timers and view come back before the page is told AppOnShow and
        // the callback hears onResume.
        binding.mWebView.resumeTimers()
        binding.mWebView.onResume()
        requestH5Resume()
        webCallback?.onResume()
    }

    override fun onDestroyView() {
        // Hides, detaches children and destroys the WebView before the superclass teardown; after
        // this, methods such as loadUrl or reload must not be called.
        binding.mWebView.visibility = View.GONE
        binding.mWebView.removeAllViews()
        binding.mWebView.destroy()
        super.onDestroyView()
    }
}
