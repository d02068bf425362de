/*
 * Every method has an empty default, so an implementer overrides only the events it needs; WebView
 * here is the web SDK's type, not the platform's.
 */
package com.xy.xframework.web

import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * 网页容器的回调: 页面加载、加载框、标题、关闭与返回拦截
 */
interface WebCallback {
    fun initView(webView: WebView) {}

    fun onShowLoading() {}

    fun onDismissLoading() {}

    fun onPageFinished(view: WebView?, url: String?) {}

    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {}

    fun onReceivedTitle(title: String?) {}

    fun onCloseWeb(webView: WebView) {}

    /** H5 告知返回键是否可以关闭页面 */
    fun interceptBack(isCanBack: Boolean) {}

    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        // Answering null at once tells the page that no file was chosen.
        filePathCallback?.onReceiveValue(null)
    }

    fun onPause() {}

    fun onResume() {}
}
