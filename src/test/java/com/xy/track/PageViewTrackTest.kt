package com.xy.track

import androidx.activity.ComponentActivity
import com.sun.net.httpserver.HttpServer
import com.xy.common.base.XBaseConfig
import com.xy.track.observer.ActivityLifecycleObserver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A page that is opened sends page_view with its title, and the title stays on the page for the next one. */
@RunWith(RobolectricTestRunner::class)
class PageViewTrackTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        server.stop(0)
        XBaseConfig.baseUrlOverride = null
    }

    @Test
    fun openedPageSendsPageView() {
        val events = LinkedBlockingQueue<JSONObject>()
        server.createContext("/track") { exchange ->
            events.add(JSONObject(exchange.requestBody.readBytes().decodeToString()))
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        XBaseConfig.baseUrlOverride = "http://127.0.0.1:${server.address.port}"

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        activity.lifecycle.addObserver(ActivityLifecycleObserver(activity, "Home"))

        val event = events.poll(5, TimeUnit.SECONDS)!!
        assertEquals("page_view", event.getString("event_code"))
        assertEquals("Home", event.getJSONObject("data_info").getString("page"))
        assertEquals("ComponentActivity", event.getJSONObject("data_info").getString("page_code"))
        assertEquals("Home", activity.intent.getStringExtra("xyPageTitle"))
    }
}
