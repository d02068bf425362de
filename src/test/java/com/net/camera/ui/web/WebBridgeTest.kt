package com.net.camera.ui.web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.net.camera.ext.navigation
import com.net.camera.ext.pageRouter
import com.net.camera.host.AppHost
import com.net.camera.manager.DataStoreManager
import com.net.camera.ui.aboutUs.AboutUsActivity
import com.xy.common.base.XBaseConfig
import com.xy.xframework.web.WebViewJS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * WebActivity with the stub server's bridge page: the page's calls reach WebEventManager's handlers and the answers go
 * back to the page. The X5 WebView runs no JavaScript under the host (it falls back to the system WebView, which
 * Robolectric doesn't render), so the test calls the bridge object registered as `jsObj` as the page's buttons do.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebBridgeTest {
    private fun systemWebView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { systemWebView(g.getChildAt(it)) } }

    @Test
    fun pageEventsReachTheirHandlersAndAnswersGoBackToThePage() {
        val page = AppHost.server.baseUrl() + "h5/bridge"
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.deviceUniqueId = "device-1"
        AppHost.launch()
        "/app/WebActivity".pageRouter(mapOf("url" to page)).navigation()
        AppHost.settle(2)
        val web = AppHost.current as WebActivity
        val view = shadowOf(systemWebView(web.webFragment.binding.mWebView)!!)
        assertTrue(view.lastLoadedUrl, view.lastLoadedUrl.startsWith("$page?clientPlatform=android"))
        val jsObj = view.getJavascriptInterface("jsObj") as WebViewJS

        // the "info" button: appInfo answers at once
        val info = JSON.parseObject(jsObj.postMessage("appInfo", ""))
        assertEquals("device-1", info.getString("clientDeviceUniqueId"))
        // an event the app doesn't handle is answered to the page's appNoSupport
        jsObj.postMessage("scanCode", "")
        AppHost.settle(1)
        assertEquals("javascript:appNoSupport('scanCode','${XBaseConfig.appVersion}')", view.lastEvaluatedJavascript)
        // the "about" button: routerPath opens the page
        jsObj.postMessage("routerPath", "/app/AboutUsActivity")
        AppHost.settle(2)
        assertTrue(AppHost.current.javaClass.name, AppHost.current is AboutUsActivity)
    }
}
