package com.net.camera.ad

import android.os.Looper
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.camera.bean.AIMarkVipCheckBean
import com.net.camera.bean.AdIdBean
import com.net.camera.host.AppHost
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.UserManager
import com.net.camera.network.Request
import com.net.camera.ui.dialog.FunctionLockedTipsDialog
import com.net.camera.ui.main.MainActivity
import com.net.camera.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The ad placements: the splash ad before the first page, a feed ad in a list, the reward-ad unlock. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdPlacementTest {
    @Before
    fun setUp() {
        AppHost.server
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.deviceUniqueId = "device-1"
        DataStoreManager.adConfig = AdIdBean()
    }

    private fun adView(root: View, adId: String): View? =
        ArrayList<View>().also { root.findViewsWithText(it, "ad:$adId", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.firstOrNull()

    private fun close(ad: View) =
        ArrayList<View>().also { ad.findViewsWithText(it, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().performClick()

    /** Runs what is due on the main looper, without moving its clock, until [done] (real time: 10 s at most). */
    private fun awaitMain(done: () -> Boolean) = assertTrue(AppHost.awaitMain(done = done))

    @Test
    fun splashAdStaysUntilClosedThenMainOpens() {
        AppHost.launch() // an earlier run: the start-up stores the server's ad ids
        assertEquals("stub-splash-first", DataStoreManager.adConfig.splashFirst)

        val splash = AppHost.launch(settle = false) as SplashActivity
        awaitMain { splash.businessReady && adView(splash.binding.splashContainer, "stub-splash-first") != null }
        assertNull(shadowOf(AppHost.app).peekNextStartedActivity()) // no page over the ad
        assertEquals(splash.binding.enterView.top, splash.binding.splashContainer.height) // the ad fills the room above
        close(adView(splash.binding.splashContainer, "stub-splash-first")!!)
        AppHost.settle()
        assertTrue(AppHost.current.javaClass.name, AppHost.current is MainActivity)
    }

    @Test
    fun mineListShowsAFeedAd() {
        AppHost.launch()
        val main = AppHost.current as MainActivity
        // a signed-in user: the page lists the user-centre functions, the feed ad after them
        UserManager.updateUserInfo(runBlocking { Request.ymOneKeyLogin("carrier-ads")() }.data!!.appUser)
        try {
            LiveEventBus.get<String>("mainTabChange").post("mine")
            AppHost.settle(3)
            assertTrue(adView(main.window.decorView, "stub-feed-mine")!!.isShown)
        } finally {
            var out = false
            UserManager.quitLogin { out = true }
            awaitMain { out }
        }
    }

    private fun videoUnlocked(id: Int) = runBlocking { Request.artMakeVideFaceReplaceCheck(id)() }.data!!.successFlag == 1

    @Test
    fun watchedRewardAdUnlocksTheTemplateOnTheServer() {
        AppHost.launch()
        val main = AppHost.current as MainActivity
        assertTrue(!videoUnlocked(105))
        var unlocked: Boolean? = null
        fun watch(): View {
            FunctionLockedTipsDialog.newInstance("105", "VIDEO", "105", "1", true, "Dance 2", null,
                listOf(AIMarkVipCheckBean().apply { type = "1"; name = "Watch an ad" }))
                .setAdRewardFinishBlock { unlocked = it }.show(main)
            awaitMain { adView(main.window.decorView, "stub-reward-video") != null }
            return adView(main.window.decorView, "stub-reward-video")!!
        }
        // closed before it has played: no reward, still locked
        close(watch())
        AppHost.settle(1)
        assertNull(unlocked)
        assertTrue(!videoUnlocked(105))
        // played through: the server verifies the order, the caller gets the reward, the template unlocks
        val ad = watch()
        AppHost.settle(4)
        close(ad)
        assertEquals(true, unlocked)
        assertTrue(videoUnlocked(105))
        assertTrue(!videoUnlocked(103))
    }
}
