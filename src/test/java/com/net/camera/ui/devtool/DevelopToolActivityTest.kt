/*
 * Drives DevelopToolActivity and the pages it opens against AppHost's stub server. A domain typed
 * and saved lands in DataStoreManager, and the next request goes to it. The ad switch decides
 * whether a launch stores the server's ad ids. The tool opens TestActivity, whose pay button
 * starts WebActivity, and TestDevDialog steps its progress. DataStoreManager's values outlive each
 * test, so tearDown puts the domain and the ad switch back.
 */
package com.net.camera.ui.devtool

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import com.net.camera.ui.dialog.TestDevDialog
import com.net.camera.ui.test.TestActivity
import com.net.camera.ui.web.WebActivity
import com.zalrotia.artcamera.R
import java.time.Duration
import com.net.camera.ext.request
import com.net.camera.manager.DataStoreManager
import com.net.camera.network.Request
import androidx.test.core.app.ApplicationProvider
import com.xy.common.base.XBaseConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.net.camera.host.AppHost

/** The developer tool: a saved custom domain serves the next request; the ad switch; the test page and the dev popup. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DevelopToolActivityTest {
    /**
     * With the override cleared, the saved custom domain routes requests; reading AppHost.server
     * first gets the stub server.
     */
    private val server = AppHost.server.also { XBaseConfig.baseUrlOverride = null } // the saved domain itself routes

    @Before
    fun setUp() {
        XBaseConfig.application = ApplicationProvider.getApplicationContext()
    }

    @After
    fun tearDown() {
        // These values outlive the test, so they go back to an empty domain and ads on.
        DataStoreManager.customDomain = ""
        DataStoreManager.adConfigSwitch = true
    }

    @Test
    fun customDomainReachesNextRequest() {
        val activity = Robolectric.buildActivity(DevelopToolActivity::class.java).setup().get()
        activity.binding.etDomain.setText(server.baseUrl())
        activity.binding.tvSaveDomain.performClick()
        assertEquals(server.baseUrl(), DataStoreManager.customDomain)

        // -1 means no answer yet; success sets the list's size, or 0 for a null list.
        var count = -1
        Request.getAgreementList().request(false, success = { count = it?.size ?: 0 })
        val end = System.currentTimeMillis() + 10_000
        // The callback arrives through the main looper, so it is idled repeatedly until count is
        // set or 10 seconds pass.
        while (count < 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(count > 0)
        assertTrue(activity.binding.tvVersion.getGlobalVisibleRect(Rect())) // the tool's values are on screen
    }

    @Test
    fun adSwitchOffKeepsTheServersAdIdsOutUntilSwitchedOn() {
        AppHost.server // the app's requests go to the stub server
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.deviceUniqueId = "device-1"
        // Ads start on, so the single tap below switches them off.
        DataStoreManager.adConfigSwitch = true
        Robolectric.buildActivity(DevelopToolActivity::class.java).setup().get().binding.tvAd.apply {
            performClick()
            assertEquals("开启广告", text.toString())
        }
        AppHost.launch() // the start fetches the ad ids: with ads off none is stored, so no ad loads
        assertEquals(null, DataStoreManager.adConfig.splashFirst)

        // A fresh tool page's tap turns the switch back on, so the next launch stores the stub's
        // splash id.
        Robolectric.buildActivity(DevelopToolActivity::class.java).setup().get().binding.tvAd.performClick()
        assertTrue(DataStoreManager.adConfigSwitch)
        AppHost.launch()
        assertEquals("stub-splash-first", DataStoreManager.adConfig.splashFirst)
    }

    @Test
    fun testPageOpensFromTheToolAndItsPayButtonOpensTheWebPage() {
        Robolectric.buildActivity(DevelopToolActivity::class.java).setup().get().binding.tvOpenTest.performClick()
        AppHost.settle(2)
        val test = AppHost.current as TestActivity
        test.findViewById<View>(R.id.tvTest).performClick()
        // The pay page's address is the code's fixed IP: the host isn't let start it, the intent is only read.
        var intent: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (intent == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity takes the intent off the queue, so the loop stops at the first
            // start recorded after idling.
            intent = shadowOf(AppHost.app).nextStartedActivity
        }
        assertEquals(WebActivity::class.java.name, intent!!.component!!.className)
        assertTrue(intent.getStringExtra("url")!!.endsWith("/vipNumberPackActionSheet"))
    }

    @Test
    fun devDialogShowsAndStepsItsProgress() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val dialog = TestDevDialog()
        dialog.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.dialog!!.isShowing)
        dialog.binding.aipb.performClick() // shows 0
        // The pause outlasts that window, so the second tap is taken and moves the value to 10.
        Thread.sleep(600) // one tap in 500 ms
        dialog.binding.aipb.performClick() // shows 10
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(10, dialog.binding.aipb.value)
    }
}
