/*
 * Runs the app's start from the launcher under Robolectric, with AppHost standing in for the
 * device and a stub server, and checks which pages and dialogs appear. Each test first sets the
 * stored first-run flags in DataStoreManager, then calls AppHost.launch, and only then inspects
 * AppHost.current, its fragments or its window roots, because the launch reads those flags. Some
 * tests then drive the app further, by tapping a button, switching the network on, starting a link
 * intent or toggling the lifecycle state, and settle again before asserting.
 */
package com.net.camera.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.net.camera.R
import com.net.camera.ad.SecondSplashAdActivity
import com.net.camera.host.AppHost
import com.net.camera.manager.DataStoreManager
import com.net.camera.ui.aboutUs.AboutUsActivity
import com.net.camera.ui.login.LoginDialog
import com.net.camera.ui.dialog.UpdateAppDialog
import com.net.camera.ui.main.MainActivity
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.lifecycle.ActivityStateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The start from the launcher: the privacy agreement on the first run, the start-up calls, then the first page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Before
    fun setUp() {
        // Evaluates AppHost.server before every test, so whatever its getter sets up is in place
        // before any launch.
        AppHost.server
    }

    /**
     * The state of a device that has already agreed and has an id, so launch skips the agreement.
     */
    private fun laterRun() {
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.deviceUniqueId = "device-1"
    }

    @Test
    fun firstRunAgreeingStartsTheBusinessAndOpensTheLandingPage() {
        // The agreed flag is cleared and the id emptied so the launch is treated as a first run.
        DataStoreManager.isAgreeFirstRule = false
        DataStoreManager.deviceUniqueId = ""
        AppHost.launch()
        assertTrue(AppHost.current is SplashActivity)
        // Searches every window root for the agree button; firstNotNullOf throws if no root holds
        // it.
        val agree = AppHost.roots().firstNotNullOf { it.findViewById<View>(R.id.btnConfirm) }
        agree.performClick()
        AppHost.settle()
        assertTrue(DataStoreManager.isAgreeFirstRule)
        // The first activity's roots no longer hold the button, so the agreement dialog has
        // closed.
        assertTrue(AppHost.roots(AppHost.activities.first()).none { it.findViewById<View>(R.id.btnConfirm) != null })
        // the business started: the stub server's tabs are stored for the main page
        assertTrue(DataStoreManager.mainTabList.isNotEmpty())
        // Back from the template page it opened (the splash has ended) opens the main page
        AppHost.current.onBackPressed()
        AppHost.settle(3)
        assertTrue(AppHost.current.javaClass.name, AppHost.current is MainActivity)
    }

    @Test
    fun laterRunOpensMainWithoutTheDialog() {
        laterRun()
        AppHost.launch()
        assertTrue(AppHost.roots(AppHost.activities.first()).none { it.findViewById<View>(R.id.btnConfirm) != null })
        assertTrue(AppHost.current.javaClass.name, AppHost.current is MainActivity)
    }

    @Test
    fun aNewerVersionOnTheServerShowsTheOptionalUpdateDialogAtStart() {
        laterRun()
        AppHost.launch(settle = false)
        AppHost.settle()
        val main = AppHost.current as MainActivity
        // single() fails if there is no update dialog or more than one.
        val update = main.supportFragmentManager.fragments.filterIsInstance<UpdateAppDialog>().single()
        assertTrue(AppHost.texts().toString(), AppHost.texts().containsAll(listOf("New version 1.1.0", "Update", "Later")))
        // optional: "Later" closes it and the main page goes on
        update.binding.btnUpdateCancel.performClick()
        AppHost.settle(1)
        // Comparing with true also counts a dialog that is null as closed.
        assertFalse(update.dialog?.isShowing == true)
        assertSame(main, AppHost.current)
    }

    @Test
    fun withoutNetworkMainShowsRetryAndBuildsTabsOnceOnline() {
        laterRun()
        // Starts offline, so main shows the error layout; the network is turned on before retry.
        AppHost.launch(online = false)
        val main = AppHost.current as MainActivity
        assertEquals(View.VISIBLE, main.binding.netErrorBinding.layoutNetError.visibility)
        AppHost.network(true)
        main.binding.netErrorBinding.btnRetry.performClick()
        AppHost.settle(3)
        assertEquals(View.VISIBLE, main.binding.layoutRoot.visibility)
        assertTrue(main.binding.viewPager.adapter!!.itemCount > 0)
    }

    @Test
    fun deepLinkWhileNotRunningGoesThroughSplashToItsPage() {
        laterRun()
        AppHost.launch("aicamera://app/x?url=aicamera%3A%2F%2Fapp%2FAboutUsActivity")
        assertTrue(AppHost.activities.any { it is SplashActivity })
        assertTrue(AppHost.activities.any { it is MainActivity })
        assertEquals(AboutUsActivity::class.java, AppHost.current.javaClass)
    }

    @Test
    fun deepLinkWhileRunningOpensItsPageStraightAway() {
        laterRun()
        AppHost.launch()
        // The splashes are counted before the link, so a new splash would raise the count.
        val splashes = AppHost.activities.count { it is SplashActivity }
        AppHost.app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("aicamera://app/x?url=aicamera%3A%2F%2Fapp%2FAboutUsActivity"))
            .setPackage(AppHost.app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        AppHost.settle(2)
        assertEquals(splashes, AppHost.activities.count { it is SplashActivity })
        assertEquals(AboutUsActivity::class.java, AppHost.current.javaClass)
    }

    @Test
    fun dialogLinkWhileRunningShowsItsDialogOnThePageOnShow() {
        laterRun()
        AppHost.launch()
        val main = AppHost.current as MainActivity
        AppHost.app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("aicamera://app/x?url=aicamera%3A%2F%2Fapp%2FLoginActivity"))
            .setPackage(AppHost.app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        AppHost.settle(2)
        // This link opens no page; it shows LoginDialog on the main page that is already on show.
        assertTrue(main.supportFragmentManager.fragments.any { it is LoginDialog && it.dialog?.isShowing == true })
    }

    @Test
    fun comingBackAfterHalfAMinuteInTheBackgroundShowsTheSecondSplashAd() {
        laterRun()
        AppHost.launch()
        val main = AppHost.current as MainActivity
        // Background for 31 seconds of looper time, just over the half minute, then foreground
        // again.
        ActivityManager.value = ActivityStateType.BACKGROUND
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        ActivityManager.value = ActivityStateType.FOREGROUND
        // the ad page opens over the app, its ad closes itself after five seconds, and the page under it shows again
        AppHost.settle(6)
        // The ad page was started and is finishing, and main is current again.
        assertTrue(AppHost.activities.any { it is SecondSplashAdActivity && it.isFinishing })
        assertSame(main, AppHost.current)
    }
}
