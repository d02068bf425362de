/*
 * Loads the preload pages one at a time in a single WebView, moving to the next entry on each
 * finish or error. The position and the container are passed in as Ref holders, so the code that
 * created this callback sees the progress. A finished page is marked loaded in the stored
 * webPreload map. After the last entry, the container's views are removed.
 */
package com.cyvozo.manager

import android.graphics.Color
import android.widget.FrameLayout
import com.tencent.smtt.sdk.WebView
import com.cyvozo.bean.XThemeWebPreload
import com.xy.common.ext.debugLog
import com.xy.xframework.web.WebCallback
import com.cyvozo.store.XThemeDataStoreManager
import kotlin.jvm.internal.Ref

class XThemePreloadWebCallback(
    private val currentLoadPosition: Ref.IntRef,
    private val webPreloadList: MutableList<XThemeWebPreload>,
    private val payFrameLayout: Ref.ObjectRef<FrameLayout>,
) : WebCallback {
    // Url of the page whose error already moved the chain on; its finish callback is ignored.
    private var failedUrl: String? = null

    override fun initView(webView: WebView) {
        webView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // After an error has already moved the chain on, the WebView can still report a finish for
        // the failed url. Returning here stops the position from advancing twice.
        if (url != null && url == failedUrl) {
            failedUrl = null
            return
        }
        if (currentLoadPosition.element < webPreloadList.size) {
            val webPreload = XThemeDataStoreManager.webPreload
            val webBean = webPreloadList[currentLoadPosition.element]
            debugLog("加载完成 currentLoadPosition = ${currentLoadPosition.element} , url = ${webBean.url}", "preWebView")
            // The map is read, changed and then assigned back so that the store keeps the loaded
            // flag.
            webPreload[webBean.url]?.isLoaded = true
            XThemeDataStoreManager.webPreload = webPreload
        }
        currentLoadPosition.element += 1

        if (currentLoadPosition.element < webPreloadList.size) {
            val nextWebBean = webPreloadList[currentLoadPosition.element]
            debugLog("开始加载 currentLoadPosition = ${currentLoadPosition.element} , url = ${nextWebBean.url}", "preWebView")
            view?.loadUrl(nextWebBean.url)
        } else {
            debugLog("全部加载完成", "preWebView")
            // Clearing the container detaches the WebView once every entry has been tried.
            payFrameLayout.element.removeAllViews()
        }
    }

    override fun onReceivedError(
        view: WebView?,
        p1: Int,
        p2: String?,
        p3: String?,
    ) {
        debugLog("加载失败 : currentLoadPosition = ${currentLoadPosition.element} , p2 = $p2" + ",p3 = $p3", "preWebView")
        // p3 is kept so that onPageFinished can recognise this url.
        failedUrl = p3
        currentLoadPosition.element += 1

        if (currentLoadPosition.element < webPreloadList.size) {
            val nextWebBean = webPreloadList[currentLoadPosition.element]
            debugLog("开始加载 currentLoadPosition = ${currentLoadPosition.element} , url = ${nextWebBean.url}", "preWebView")
            view?.loadUrl(nextWebBean.url)
        } else {
            debugLog("全部加载完成", "preWebView")
            payFrameLayout.element.removeAllViews()
        }
    }
}
