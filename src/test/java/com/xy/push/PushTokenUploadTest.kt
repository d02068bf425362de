/*
 * Checks that a finished Xiaomi registration uploads its token. A loopback HttpServer serves only
 * the save path and queues each request body it receives. The base-URL override points the SDK at
 * that server. The test stores a regId in the "mipush" preferences and reports a "register" result
 * to the receiver. It then parses the uploaded JSON and checks the token, key and device id.
 */
package com.xy.push

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.alibaba.fastjson.JSON
import com.sun.net.httpserver.HttpServer
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recalllib.ReCallSdk
import com.xy.common.base.XBaseConfig
import com.xy.push.xiaomi.MiPushMessageReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The vendor token of a finished registration is uploaded to the push server with the app's key and ids. */
@RunWith(RobolectricTestRunner::class)
class PushTokenUploadTest {
    /**
     * The server is created with the test instance, but it is only started inside the test, after
     * its handler is added.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        server.stop(0)
        XBaseConfig.baseUrlOverride = null
    }

    @Test
    fun registeredTokenIsUploaded() {
        val bodies = LinkedBlockingQueue<String>()
        server.createContext("/api/push_device/save") { exchange ->
            bodies.add(exchange.requestBody.readBytes().decodeToString())
            val reply = """{"code":200,"msg":"ok"}""".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        XBaseConfig.baseUrlOverride = "http://127.0.0.1:${server.address.port}"
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The device id given here at init is the one expected back as device_id.
        ReCallSdk.init(app, KeyConst().apply { DEVICE_ID = "dev-1" })
        // commit writes synchronously; the command message carries no token, so the expected
        // channel_token can only come from this stored regId.
        app.getSharedPreferences("mipush", Context.MODE_PRIVATE).edit().putString("regId", "reg-42").commit()

        MiPushMessageReceiver().onReceiveRegisterResult(app, MiPushCommandMessage().apply { command = "register" })

        // The upload runs off the test thread, so the body is awaited for up to 5 seconds.
        val body = JSON.parseObject(bodies.poll(5, TimeUnit.SECONDS))
        assertEquals("reg-42", body.getString("channel_token"))
        assertEquals(5, body.getIntValue("channel_type"))
        assertEquals("artcamera", body.getString("app_key"))
        assertEquals("dev-1", body.getString("device_id"))
    }
}
