/*
 * Robolectric tests of the theme module: operation dialogs are filtered against stored show
 * records, two operation requests run against a local HttpServer, a location tab layout follows
 * its RecyclerView's scroll, and two round-image loaders accept a radius of 0. setUp puts the
 * application into XBaseConfig before each test, because the code under test reaches the
 * application through that object.
 */
package com.cyvozo

import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cyvozo.bean.XThemeOperationBean
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.component.base.loadRoundNoCacheImg
import com.cyvozo.component.tab.ComponentLocationRcvTabLayout
import com.cyvozo.component.view.SlidingTabLayout
import com.cyvozo.network.XThemeRequest
import com.cyvozo.store.XThemeUserStoreManager
import com.sun.net.httpserver.HttpServer
import com.xy.common.base.XBaseConfig
import com.xy.network.NetworkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import com.net.camera.base.loadRoundNoCacheImg as loadAppRoundNoCacheImg

/**
 * Operation dialogs from server data are filtered by their frequency rules before they are shown, and the requests
 * by a dialog's url read their beans; the location tab follows its list; round images load without a radius.
 */
@RunWith(RobolectricTestRunner::class)
class XThemeComponentsTest {

    @Before
    fun setUp() {
        XBaseConfig.application = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun operationDialogsAreFilteredByFrequency() {
        // These are the stored records the filter reads: a list of codes shown once, last show
        // times by code, and the codes shown on each page.
        XThemeUserStoreManager.operationDialogShowList = arrayListOf("once")
        XThemeUserStoreManager.operationDialogShowTimeList = hashMapOf("daily" to System.currentTimeMillis(), "forever" to 1L)
        XThemeUserStoreManager.operationDialogShowPageList = hashMapOf("homePage" to mutableListOf("page"))
        fun dialog(frequency: Int, code: String) = XThemeOperationBean().apply {
            this.frequency = frequency
            uniquenessCode = code
        }
        val data = XThemeOperationData().apply {
            dialogList = mutableListOf(
                dialog(2, "once"), dialog(3, "daily"), dialog(4, "page"), dialog(5, "forever"),
                dialog(2, "new"), dialog(4, "otherPage"), dialog(1, "always")
            )
        }
        // Traced by the expected list: frequency 2 drops "once", which is already in the show
        // list, and keeps "new". Frequency 3 drops "daily", shown just now. Frequency 5 drops
        // "forever" even though its time is 1. Frequency 4 drops "page", recorded for homePage,
        // and keeps "otherPage". Frequency 1 stays. The filter rewrites dialogList in place and
        // keeps the order.
        data.handleDialogList("homePage")
        assertEquals(listOf("new", "otherPage", "always"), data.dialogList?.map { it.uniquenessCode })
    }

    @Test
    fun operationRequestsByUrlReadTheirBeans() {
        // Port 0 lets the system pick a free port, which is read back through server.address; a
        // backlog of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // One handler serves every path: /dialog answers with a dialog list, and any other path
        // answers with a protocol reply.
        server.createContext("/") { exchange ->
            val reply = (if (exchange.requestURI.path == "/dialog") """{"code":1,"data":{"dialogList":[{"uniquenessCode":"d1"}]}}"""
            else """{"code":1,"data":{"message":"done","protocolUrl":"app://next"}}""").toByteArray()
            // The declared length must match the bytes written, and closing the body ends the
            // exchange.
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}/"
            // This clears a base-URL setting that AppHost.server may have left, so the requests go
            // to this server.
            XBaseConfig.baseUrlOverride = null
            NetworkManager.buildWithBaseUrl(base, "xtheme")
            runBlocking {
                // Each request function takes a full URL and returns a call, which is invoked
                // inside runBlocking.
                assertEquals("app://next", XThemeRequest.requestOperationProtocol(base + "protocol?dialogId=1")().data?.protocolUrl)
                assertEquals("d1", XThemeRequest.getOperationDialog(base + "dialog")().data?.dialogList?.single()?.uniquenessCode)
            }
        } finally {
            // The server stops at once, even when an assertion failed, so no server outlives the
            // test.
            server.stop(0)
        }
    }

    @Test
    fun theLocationTabFollowsTheFirstVisibleItem() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val layout = ComponentLocationRcvTabLayout(activity)
        activity.setContentView(layout)
        val tabs = (0 until 20).map { SlidingTabLayout.SlidingTabBean().apply { title = "tab$it" } }
        layout.setData(activity, tabs, object : ComponentLocationRcvTabLayout.CustomCallback {
            override fun onTabSelect(rcv: RecyclerView, tabposition: Int) = Unit
            override fun onRcvInit(rcv: RecyclerView) {
                rcv.layoutManager = LinearLayoutManager(activity)
                rcv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun getItemCount() = tabs.size
                    // Each row is 100 px tall, so the scroll offsets below map to item positions.
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                        TextView(activity).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) }) {}
                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                }
            }
        })
        // This advances the main looper by a second of clock time, so the list is laid out before
        // it scrolls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // At 310 px, items 0 to 2 cover 0 to 300, so item 3 is the first visible item and its tab
        // is selected.
        layout.mRecyclerView.scrollBy(0, 310)
        assertEquals(3, layout.mSlidingTabLayout.currentTab)
        layout.mRecyclerView.scrollBy(0, 10) // the same first item: the tab stays
        assertEquals(3, layout.mSlidingTabLayout.currentTab)
    }

    @Test
    fun roundImagesWithoutARadiusLoad() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // a layout that binds only the url passes a radius of 0
        ImageView(activity).loadRoundNoCacheImg("http://127.0.0.1:1/a.png", 0)
        // There is no assertion: the test passes when neither loader, the module's nor the app's,
        // throws on a radius of 0.
        ImageView(activity).loadAppRoundNoCacheImg("http://127.0.0.1:1/a.png", 0)
    }
}
