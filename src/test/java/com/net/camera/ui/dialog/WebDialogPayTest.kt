package com.net.camera.ui.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.net.camera.ext.navigation
import com.net.camera.ext.withParams
import com.net.camera.host.AppHost
import com.net.camera.manager.NetServiceManager
import com.net.camera.network.HeadInterceptor
import com.net.camera.ui.func.AiPhotoProductionActivity
import com.net.camera.ui.web.WebActivity
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.pay.PayManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * H5 pay from a screen: the member pay page in a web dialog over the AI photo page. Its pay button posts "pay" to
 * the app's JS bridge (jsObj.postMessage); the order is made by the stub server and stays unpaid, no wallet app is
 * on the host, and the page is told that the pay failed. WeChat's SDK classes lack the stack-map frames a JVM
 * verifier asks for, so Robolectric rewrites them. The same from the member page in a WebActivity of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class WebDialogPayTest {
    private val server = AppHost.server

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("no $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun webViews(view: View): List<android.webkit.WebView> = when (view) {
        is android.webkit.WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun unpaidOrderFromThePagePayButtonIsReportedAsFailed() {
        AppHost.network(true)
        PayManager.initPay(NetServiceManager.baseUrl, HeadInterceptor()) // as the app's start does after the agreement
        while (true) ActivityManager.currentActivity?.let { ActivityManager.removeActivity(it) } ?: break
        val page = Robolectric.buildActivity(AiPhotoProductionActivity::class.java,
            Intent(AppHost.app, AiPhotoProductionActivity::class.java).putExtra("mainImageUri", "")).setup().get()
        "/app/WebDialog".withParams("url", server.baseUrl() + "h5/member").navigation()
        until("web dialog") { page.supportFragmentManager.fragments.any { it is WebDialog && it.dialog?.isShowing == true } }
        val dialog = page.supportFragmentManager.fragments.first { it is WebDialog } as WebDialog
        val bridge = dialog.childFragmentManager.fragments.filterIsInstance<com.xy.xframework.web.WebBaseFragment>().first().webViewJS!!
        val web = webViews(dialog.dialog!!.window!!.decorView).first()

        // the page's pay button: WeChat pay of the member product
        bridge.postMessage("pay", """{"payType":1,"productId":"member-month"}""")
        until("pay result to the page") { shadowOf(web).lastEvaluatedJavascript?.contains("payResult('PayFail'") == true }

        val js = shadowOf(web).lastEvaluatedJavascript!!
        val msg = JSON.parseObject(js.substringAfter("'PayFail','").substringBeforeLast("')"))
        assertEquals("未安装微信或者微信版本过低", msg.getString("payFail"))
        assertTrue(msg.getString("tradeNo").startsWith("P")) // the stub server's order, left unpaid
        assertTrue(page.loadingDialog?.isShowing != true)
    }

    @Test
    fun payFromTheMemberPageInWebActivityReachesThePage() {
        AppHost.network(true)
        PayManager.initPay(NetServiceManager.baseUrl, HeadInterceptor())
        while (true) ActivityManager.currentActivity?.let { ActivityManager.removeActivity(it) } ?: break
        // the member page as the router and TestActivity's pay test open it: a WebActivity of its own
        val controller = Robolectric.buildActivity(WebActivity::class.java,
            Intent(AppHost.app, WebActivity::class.java).putExtra("url", server.baseUrl() + "h5/member")).setup()
        val page = controller.get()
        val web = webViews(page.window.decorView).first()
        page.webFragment.webViewJS!!.postMessage("pay", """{"payType":1,"productId":"member-month"}""")
        until("pay result to the page") { shadowOf(web).lastEvaluatedJavascript?.contains("payResult('PayFail'") == true }
        assertTrue(page.loadingDialog?.isShowing != true)
        controller.pause().stop().destroy() // its page's bridge leaves with it
    }
}
