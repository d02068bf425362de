/*
 * Starts a JDK HttpServer on a free loopback port. It records each request as "METHOD path body"
 * in a queue and answers every path with one fixed JSON body. A test sets
 * XBaseConfig.baseUrlOverride to that server. It then checks that a Retrofit service built for
 * another host, and an analytics track call, both arrive there. The override is global, so setUp
 * and tearDown reset it to null around each test.
 */
package com.xy.network

import com.sun.net.httpserver.HttpServer
import com.xy.analytics.sdk.SensorsDataAPI
import com.xy.common.base.XBaseConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.GET
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The one setting sends every request the code names to the local server; without it the code's own URLs stay. */
@RunWith(RobolectricTestRunner::class)
class BaseUrlSettingTest {
    interface ConfigApi {
        @GET("api/globalConfig/getConfigInfo")
        suspend fun getConfigInfo(): XResponse<String>
    }

    private val received = LinkedBlockingQueue<String>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, read back later through server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            // A GET has an empty body, so its record ends with a trailing space, as the assertion
            // below expects.
            received.add("${exchange.requestMethod} ${exchange.requestURI.path} $body")
            // The "data" value "ok" is what the config call is expected to return as
            // response.data.
            val reply = """{"code":1,"data":"ok","message":""}""".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        XBaseConfig.baseUrlOverride = null // an earlier test's setting
    }

    @After
    fun tearDown() {
        server.stop(0)
        XBaseConfig.baseUrlOverride = null
    }

    @Test
    fun withoutTheSettingTheCodesUrlStays() {
        // With no override, resolveUrl hands the given URL back unchanged.
        assertEquals("https://da.nimbus.example/track", NetworkManager.resolveUrl("https://da.nimbus.example/track"))
    }

    @Test
    fun requestsAndEventsGoToTheLocalServer() = runBlocking {
        XBaseConfig.baseUrlOverride = "http://127.0.0.1:${server.address.port}"
        // The service is built for a different host, so the request only reaches the local server
        // if the override takes effect.
        val response = NetworkManager.buildWithBaseUrl("https://theme.example/").createService(ConfigApi::class.java).getConfigInfo()
        assertEquals("ok", response.data)
        // poll waits at most 5 seconds, so a request that never comes fails the test instead of
        // hanging it.
        assertEquals("GET /api/globalConfig/getConfigInfo ", received.poll(5, TimeUnit.SECONDS))

        SensorsDataAPI.sharedInstance().track("app_start")
        // A timeout makes poll return null, and the !! then fails the test.
        val event = received.poll(5, TimeUnit.SECONDS)!!
        // The recorded line is passed as the failure message, so a mismatch shows what actually
        // arrived.
        assertTrue(event, event.startsWith("POST /track ") && event.contains("\"event_code\":\"app_start\""))
    }
}
