package com.xy.trackInstall

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.xy.common.base.XBaseConfig
import com.xy.trackInstall.bean.ABTestAdEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The A/B groups fetched for the user are stored, and the ad experiments are read back from the store. */
@RunWith(RobolectricTestRunner::class)
class ABTestManagerTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        server.stop(0)
        XBaseConfig.baseUrlOverride = null
    }

    @Test
    fun fetchedGroupsAreStored() {
        var uid: String? = null
        server.createContext("/api/abtest/user_data") { exchange ->
            uid = exchange.requestHeaders.getFirst("x-uid")
            val reply = """{"code":200,"expId":"e1","isolId":"i1",
                "data":{"ad_exp_splash":{"exp_key":"k1","group_id":"g1"},"home_style":{"exp_key":"k2","group_id":"g2"}}}"""
                .toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        XBaseConfig.application = ApplicationProvider.getApplicationContext()
        XBaseConfig.baseUrlOverride = "http://127.0.0.1:${server.address.port}"

        val done = CountDownLatch(1)
        ABTestManager.requestAbTestData(null, "7", 5000) { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))

        assertEquals("7", uid)
        assertEquals("e1", XBaseConfig.abExp)
        assertEquals(listOf(ABTestAdEntity("k1", "g1")), ABTestManager.getAdExpList())
        assertTrue(ABTestManager.isInABTest("home_style"))
        assertEquals("i1", ABTestManager.getIsolId())
    }
}
