package com.net.camera.ui.splash

import android.view.View
import com.net.camera.R
import com.net.camera.host.AppHost
import com.net.camera.manager.DataStoreManager
import com.net.camera.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start from the launcher: the privacy agreement on the first run, the start-up calls, then the first page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Before
    fun setUp() {
        AppHost.server
    }

    private fun laterRun() {
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.deviceUniqueId = "device-1"
    }

    @Test
    fun firstRunAgreeingStartsTheBusinessAndOpensTheLandingPage() {
        DataStoreManager.isAgreeFirstRule = false
        DataStoreManager.deviceUniqueId = ""
        AppHost.launch()
        assertTrue(AppHost.current is SplashActivity)
        val agree = AppHost.roots().firstNotNullOf { it.findViewById<View>(R.id.btnConfirm) }
        agree.performClick()
        AppHost.settle()
        assertTrue(DataStoreManager.isAgreeFirstRule)
        assertTrue(AppHost.roots(AppHost.activities.first()).none { it.findViewById<View>(R.id.btnConfirm) != null })
        // the business started: the stub server's tabs are stored for the main page
        assertTrue(DataStoreManager.mainTabList.isNotEmpty())
    }

    @Test
    fun laterRunOpensMainWithoutTheDialog() {
        laterRun()
        AppHost.launch()
        assertTrue(AppHost.roots(AppHost.activities.first()).none { it.findViewById<View>(R.id.btnConfirm) != null })
        assertTrue(AppHost.current.javaClass.name, AppHost.current is MainActivity)
    }


    @Test
    fun withoutNetworkMainShowsRetryAndBuildsTabsOnceOnline() {
        laterRun()
        AppHost.launch(online = false)
        val main = AppHost.current as MainActivity
        assertEquals(View.VISIBLE, main.binding.netErrorBinding.layoutNetError.visibility)
        AppHost.network(true)
        main.binding.netErrorBinding.btnRetry.performClick()
        AppHost.settle(3)
        assertEquals(View.VISIBLE, main.binding.layoutRoot.visibility)
        assertTrue(main.binding.viewPager.adapter!!.itemCount > 0)
    }
}
