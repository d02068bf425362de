/*
 * Runs pay attempts against servers on this machine: StubServer in two tests and a MockWebServer
 * with a per-path dispatcher in two. payServer rebuilds PayManager.apiService through the base-URL
 * override. A test then starts a pay or a result poll and waits, while idling the main looper,
 * until PayStateLiveData posts the expected state; the observer collects every post into posted.
 * setUp registers a never-created PayPage with ActivityManager. PayManager keeps count, retryTime,
 * mJob and errorPayDialog across tests, so each poll test resets the first two.
 */
package com.zalrotia.pay

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.xy.common.base.XBaseConfig
import com.xy.network.NetworkManager
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.base.XBaseViewModel
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.pay.net.PayApi
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.util.concurrent.atomic.AtomicInteger

/**
 * A pay attempt against a server on this machine: the order, the wallet call (no wallet app here), the
 * order-state poll and what PayStateLiveData posts. The pay module alone, on a plain Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayTest {
    /** The page a pay starts on; it records its loading box being shown (true) and closed (false). */
    class PayPage : XBaseActivity<ViewDataBinding, XBaseViewModel>() {
        /**
         * Each showLoading call adds true and each dismissLoading call adds false, so the order of
         * loading-box calls can be compared.
         */
        val loading = mutableListOf<Boolean>()
        override fun getLayoutId() = 0
        override fun initVariableId() = 0
        override fun initView() {}
        override fun showLoading(title: String?, isCancelable: Boolean, isCancelOutside: Boolean, onCancelListener: DialogInterface.OnCancelListener?) {
            loading += true
        }
        override fun dismissLoading() {
            loading += false
        }
    }

    private val posted = mutableListOf<PayMsg>()
    private val observer = Observer<PayMsg> { posted += it }
    private lateinit var page: PayPage

    @Before
    fun setUp() {
        // get() without setup returns the instance without running onCreate, so the zero layout id
        // is never inflated.
        page = Robolectric.buildActivity(PayPage::class.java).get()
        ActivityManager.addActivity(page)
        PayStateLiveData.observeForever(observer)
        // observeForever hands over any value the LiveData already holds; idling delivers it here,
        // and clear drops it so only this test's posts remain.
        shadowOf(Looper.getMainLooper()).idle()
        posted.clear()
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle() // a state posted last (a poll that ends at once) is delivered
        PayStateLiveData.removeObserver(observer)
        ActivityManager.removeActivity(page)
        XBaseConfig.baseUrlOverride = null
    }

    /** Points the pay module at [url], as initPay builds it from the base-URL setting. */
    private fun payServer(url: String) {
        XBaseConfig.baseUrlOverride = url.trimEnd('/')
        // The service is built for pay.example, and the override sends its requests to the local
        // server instead.
        PayManager.apiService = NetworkManager.buildWithBaseUrl("https://pay.example/").createService(PayApi::class.java)
    }

    /** Runs the main looper until [done] holds (network and poll run on their own threads). */
    private fun idleUntil(what: () -> String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // The failure message is built only at the deadline, so it shows what had been posted
            // by then.
            if (System.currentTimeMillis() > end) throw AssertionError(what())
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun awaitState(state: PayState): PayMsg {
        idleUntil({ "no $state in $posted" }) { posted.any { it.payState == state } }
        // A state can be posted more than once, and the first matching post is returned.
        return posted.first { it.payState == state }
    }

    /**
     * msg holds a JSON string, and the failure reason is its payFail field.
     */
    private fun reason(msg: PayMsg) = JSON.parseObject(msg.msg as String).getString("payFail")

    @Test
    fun weChatNotInstalledFailsThePay() {
        val stub = StubServer.start(0)
        try {
            payServer(stub.baseUrl())
            PayManager.startPay(PayParams().apply { put("payType", 1) })

            val fail = awaitState(PayState.PAY_FAIL)
            assertEquals("未安装微信或者微信版本过低", reason(fail))
            // The trade number comes from the order the stub server created.
            assertTrue(JSON.parseObject(fail.msg as String).getString("tradeNo").startsWith("P"))
            // The loading box is shown once and closed once, in that order.
            assertEquals(listOf(true, false), page.loading)
        } finally {
            stub.stop()
        }
    }

    @Test
    fun unpaidOrderEndsInTheNotReceivedDialogAndFails() {
        val stub = StubServer.start(0)
        try {
            payServer(stub.baseUrl())
            // prePay returns a suspend call that runs inside runBlocking; the !! fails the test if
            // the order carries no data.
            val order = runBlocking { RequestPay.prePay(PayParams().apply { put("payType", 2) })() }.data!!
            // PayManager is shared across tests, so the counter restarts at 0 and retryTime is set
            // to 1 before each poll.
            PayManager.count = 0
            PayManager.retryTime = 1
            PayManager.checkPayResult(order.outTradeNo, object : IPayListener(page) {})
            // The job is captured right after the call, so its completion can be awaited after the
            // dialog is answered.
            val poll = PayManager.mJob!!

            awaitState(PayState.CHECK_RESULTING)
            idleUntil({ "no dialog after five checks" }) { PayManager.errorPayDialog?.isShowing == true }
            val dialog = PayManager.errorPayDialog!!
            assertTrue(dialog.findViewById<TextView>(R.id.tvTitle).text.contains("平台未收到您的支付订单"))
            // The left button answers the dialog, which posts the "not paid" PAY_FAIL.
            dialog.findViewById<TextView>(R.id.btnLeft).performClick()

            // the dialog's "not paid" and the poll's end are both posted as PAY_FAIL; the page may see only the last
            awaitState(PayState.PAY_FAIL)
            idleUntil({ "the poll goes on" }) { poll.isCompleted }
            // No post may report a result for an order that was never paid.
            assertFalse(posted.any { it.payState == PayState.PAY_RESULT })
        } finally {
            stub.stop()
        }
    }

    @Test
    fun orderPaidByTheTestServerReachesPayResult() {
        val polls = AtomicInteger()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/pay/prePay" -> MockResponse().setBody("""{"code":1,"data":{"outTradeNo":"T7","prePayStr":"x","httpExeFlag":0,"successFlag":0}}""")
                // paid from the second check on: only this test server says so
                "/api/pay/completeOrder" -> MockResponse().setBody("""{"code":1,"data":${polls.incrementAndGet() > 1}}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        try {
            payServer(server.url("/").toString())
            val order = runBlocking { RequestPay.prePay(PayParams().apply { put("payType", 1) })() }.data!!
            PayManager.count = 0
            PayManager.retryTime = 1
            PayManager.checkPayResult(order.outTradeNo, object : IPayListener(page) {})

            val result = JSON.parseObject(awaitState(PayState.PAY_RESULT).msg as String)
            assertEquals("T7", result.getString("tradeNo"))
            assertTrue(result.getBooleanValue("result"))
            // Two checks mean the poll stopped at the first paid answer.
            assertEquals(2, polls.get())
            // A poll started directly only closes the loading box; it never shows one.
            assertEquals(listOf(false), page.loading)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun aFailedCheckEndsThePoll() {
        val polls = AtomicInteger()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/pay/completeOrder" -> MockResponse().setBody("""{"code":0,"message":"busy"}""").also { polls.incrementAndGet() }
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        try {
            payServer(server.url("/").toString())
            PayManager.count = 0
            PayManager.retryTime = 1
            PayManager.checkPayResult("T8", object : IPayListener(page) {})
            val poll = PayManager.mJob!!

            awaitState(PayState.PAY_FAIL)
            idleUntil({ "the poll goes on after ${polls.get()} checks" }) { poll.isCompleted }
            // A single check shows the poll ended on the first failed answer instead of retrying.
            assertEquals(1, polls.get())
        } finally {
            server.shutdown()
        }
    }
}
