package com.net.camera.ui.dialog

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.net.camera.ext.navigation
import com.net.camera.ext.withParams
import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.camera.host.AppHost
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.NetServiceManager
import com.net.camera.network.HeadInterceptor
import com.net.camera.ui.func.AiPhotoProductionActivity
import com.net.camera.ui.main.MainActivity
import com.net.camera.ui.web.WebActivity
import com.xy.xframework.lifecycle.ActivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.zalrotia.artcamera.R
import com.zalrotia.pay.PayManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * H5 pay from a screen: the member pay page in a web dialog over the AI photo page. Its pay button posts "pay" to
 * the app's JS bridge (jsObj.postMessage); the order is made by the stub server and stays unpaid, no wallet app is
 * on the host, and the page is told that the pay failed. The same from the member page in a WebActivity of its own, and
 * from the user centre popup's pay button to an Alipay order, which the merchant takes by its H5 pay page.
 */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the main page decodes its tab icons
    fun popupPayButtonOpensThePayPageWhoseH5OrderRunsToItsUnpaidResult() {
        // a later run on a device that has Alipay
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.deviceUniqueId = "device-1"
        shadowOf(AppHost.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        AppHost.launch()
        PayManager.initPay(NetServiceManager.baseUrl, HeadInterceptor())
        val main = AppHost.current as MainActivity
        LiveEventBus.get<String>("mainTabChange").post("mine")
        fun popup() = AppHost.roots(main).drop(1).singleOrNull()
        until("first popup") { AppHost.texts(main).contains("First offer") }
        popup()!!.findViewById<View>(R.id.ivCloseTop).performClick()
        until("second popup") { AppHost.texts(main).contains("Second offer") }
        popup()!!.findViewById<View>(R.id.ivLeftBtn).performClick()
        until("pay page") { main.supportFragmentManager.fragments.any { it is WebDialog && it.dialog?.isShowing == true } }
        val dialog = main.supportFragmentManager.fragments.first { it is WebDialog } as WebDialog
        assertEquals(server.baseUrl() + "h5/member", dialog.getH5Url())
        val web = webViews(dialog.dialog!!.window!!.decorView).first()
        val bridge = dialog.childFragmentManager.fragments.filterIsInstance<com.xy.xframework.web.WebBaseFragment>().first().webViewJS!!

        // the page's Alipay button: the merchant takes Alipay by its pay page, loaded out of sight over the page
        bridge.postMessage("pay", """{"payType":2,"productId":"member-month"}""")
        until("H5 pay page") { webViews(main.findViewById<View>(com.zalrotia.pay.R.id.pay_frame_layout) ?: web).any { shadowOf(it).lastLoadedUrl?.startsWith(server.baseUrl() + "h5/pay?outTradeNo=P") == true } }
        // the user goes to Alipay and comes back (the page pauses and resumes): the order is checked, the server has it unpaid
        (main.lifecycle as LifecycleRegistry).run { handleLifecycleEvent(Lifecycle.Event.ON_PAUSE); handleLifecycleEvent(Lifecycle.Event.ON_RESUME) }
        until("not-received dialog") { PayManager.errorPayDialog?.isShowing == true }
        PayManager.errorPayDialog!!.findViewById<View>(com.zalrotia.pay.R.id.btnLeft).performClick()
        until("pay result to the page") { shadowOf(web).lastEvaluatedJavascript?.contains("payResult('PayFail'") == true }
    }
}
