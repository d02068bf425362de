package com.net.camera.ui.devtool

import android.os.Looper
import com.net.camera.ext.request
import com.net.camera.manager.DataStoreManager
import com.net.camera.network.Request
import androidx.test.core.app.ApplicationProvider
import com.xy.common.base.XBaseConfig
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
import com.net.camera.host.AppHost

/** The developer tool: a saved custom domain serves the next request; the ad switch flips. */
@RunWith(RobolectricTestRunner::class)
class DevelopToolActivityTest {
    private val server = AppHost.server.also { XBaseConfig.baseUrlOverride = null } // the saved domain itself routes

    @Before
    fun setUp() {
        XBaseConfig.application = ApplicationProvider.getApplicationContext()
    }

    @After
    fun tearDown() {
        DataStoreManager.customDomain = ""
        DataStoreManager.adConfigSwitch = true
    }

    @Test
    fun customDomainReachesNextRequest() {
        val activity = Robolectric.buildActivity(DevelopToolActivity::class.java).setup().get()
        activity.binding.etDomain.setText(server.baseUrl())
        activity.binding.tvSaveDomain.performClick()
        assertEquals(server.baseUrl(), DataStoreManager.customDomain)

        var count = -1
        Request.getAgreementList().request(false, success = { count = it?.size ?: 0 })
        val end = System.currentTimeMillis() + 10_000
        while (count < 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(count > 0)
    }

    @Test
    fun adSwitchToggles() {
        DataStoreManager.adConfigSwitch = true
        val activity = Robolectric.buildActivity(DevelopToolActivity::class.java).setup().get()
        activity.binding.tvAd.performClick()
        assertFalse(DataStoreManager.adConfigSwitch)
        assertEquals("开启广告", activity.binding.tvAd.text.toString())
        activity.binding.tvAd.performClick()
        assertTrue(DataStoreManager.adConfigSwitch)
    }
}
