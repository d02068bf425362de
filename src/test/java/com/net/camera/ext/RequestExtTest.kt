/*
 * Robolectric tests of the request extensions against a MockWebServer. Each test builds an Api
 * service on the server's URL and checks whether a reply reaches the success block or the error
 * block, waiting by running the main looper until a block has run.
 */
package com.net.camera.ext

import android.os.Looper
import com.net.camera.host.AppHost
import com.net.camera.network.MBResponse
import com.net.camera.network.ResponseThrowable
import com.xy.common.base.XBaseConfig
import com.xy.network.NetworkManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.http.GET

/** request(): a success code reaches the success block; a server error code or a failure the error block. */
@RunWith(RobolectricTestRunner::class)
class RequestExtTest {
    /** One call of the app's API shape (network/Api.kt): an MBResponse around the data. */
    interface Api {
        @GET("api/sysConfig/getUrlConfigList")
        suspend fun getAgreementList(): MBResponse<List<Map<String, String>>>
    }

    private val server = MockWebServer()
    private lateinit var api: Api

    @Before
    fun setUp() {
        server.start()
        XBaseConfig.baseUrlOverride = null // an earlier test's setting
        // The base URL ends in a slash, so the relative path in @GET joins onto it.
        api = NetworkManager.buildWithBaseUrl(server.url("/").toString()).createService(Api::class.java)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun successCodeGoesToSuccessBlock() {
        server.enqueue(MockResponse().setBody("""{"code":1,"message":"ok","data":[{"code":"privacy","url":"https://x/p"}]}"""))
        var data: List<Map<String, String>>? = null
        var error: ResponseThrowable? = null
        // This is the extension on a suspend lambda; its success block receives the data list
        // taken out of the MBResponse body.
        suspend { api.getAgreementList() }.request(false, error = { error = it }, success = { data = it })
        AppHost.awaitMain { data != null || error != null }
        assertNull(error)
        assertEquals("https://x/p", data!!.single()["url"])
        assertEquals("/api/sysConfig/getUrlConfigList", server.takeRequest().path)
    }

    @Test
    fun serverErrorCodeAndFailureGoToErrorBlock() {
        // The reply is HTTP 200 with a non-success code in the body, so the error block gets the
        // body's code and message.
        server.enqueue(MockResponse().setBody("""{"code":401,"message":"token expired"}"""))
        var error: ResponseThrowable? = null
        var succeeded = false
        suspend { api.getAgreementList() }.request(isShowToast = false, onError = { error = it }, onSuccess = { succeeded = true })
        AppHost.awaitMain { error != null }
        assertEquals(401, error!!.code)
        assertEquals("token expired", error!!.msg)

        // An HTTP 500 with no body gives an error whose code is the HTTP status.
        server.enqueue(MockResponse().setResponseCode(500))
        error = null
        // The top-level request function, given the call as a lambda, sends the failure to its
        // error block in the same way.
        request(request = { api.getAgreementList() }, showLoadingAndCancelable = false, error = { error = it }, success = { succeeded = true })
        AppHost.awaitMain { error != null }
        assertEquals(500, error!!.code)
        // succeeded stays false across both calls, because neither reply reaches a success block.
        assertEquals(false, succeeded)
    }
}
