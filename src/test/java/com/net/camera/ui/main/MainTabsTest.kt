package com.net.camera.ui.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.net.camera.host.AppHost
import com.net.camera.manager.DataStoreManager
import com.net.camera.ui.aboutUs.AboutUsActivity
import com.net.camera.ui.backdrop.BackdropPhotoCategoryActivity
import com.net.camera.ui.backdrop.BackdropSourceDetailActivity
import com.net.camera.ui.func.FuncPhotoFixActivity
import com.net.camera.ui.play.PlayFunctionFragment
import com.net.camera.ui.setting.SettingActivity
import com.net.camera.ui.source.SourceDetailActivity
import com.net.camera.util.CacheDataManagerUtil
import com.net.camera.view.CommonImageView
import com.net.camera.ui.source.VideoSourceCategoryActivity
import com.net.camera.ui.web.WebActivity
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Each main tab shows the stub server's data, and a tap on an item opens its page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainTabsTest {
    @Before
    fun setUp() {
        AppHost.server
        // a later run: agreed, and the device known to the server
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.deviceUniqueId = "device-1"
    }

    /** Starts the app, switches to the tab named [tabName] and gives its page's view. */
    private fun openTab(tabName: String): View {
        AppHost.launch()
        val main = AppHost.current as MainActivity
        LiveEventBus.get<String>("mainTabChange").post(tabName)
        AppHost.settle(3)
        val page = main.getCurrentFragment()!!.requireView() as ViewGroup
        // the tab pages fill the screen above the bottom bar, and their content the page
        assertEquals(main.binding.root.height, main.binding.layoutRoot.height)
        // (the host's WebView draws no page: the web tab's content has nothing to measure)
        if (tabName != "web") assertTrue(page.getChildAt(0).height > page.height / 2)
        return page
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the item that shows [text] (the nearest view with a click listener). */
    private fun tap(page: View, text: String) {
        var row = find(page, text)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        AppHost.settle(2)
    }

    /** The views on show under [view], in drawing order. */
    private fun shown(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : View> views(view: View): List<T> = shown(view).filterIsInstance<T>()

    private fun firstClickable(view: View): View? = when {
        view.isShown && view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstClickable(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun homeShowsTheServerCategoriesAndATemplateTapOpensItsDetail() {
        val page = openTab("home")
        assertTrue(texts(page).toString(), texts(page).containsAll(listOf("Funny", "Dance", "Funny 1")))
        tap(page, "Funny 1")
        assertEquals(SourceDetailActivity::class.java, AppHost.current.javaClass)
    }

    @Test
    fun homeBannerAndIconGridLeadToTheirCategoryPagesAndShowcaseItemsHaveAWidth() {
        val page = openTab("home")
        // the icon grid's three items, then the showcase's three, each sized from its image's w and h
        val items = views<View>(page).filter { it.id == com.zalrotia.xtheme.R.id.flContainer }
        assertEquals(6, items.size)
        assertTrue(items.all { it.width > 0 })
        val banner = views<BannerViewPager<*>>(page).single()
        banner.setCurrentItem(0)
        shadowOf(Looper.getMainLooper()).idle()
        views<View>(banner).first { it.id == com.zalrotia.xtheme.R.id.image }.performClick()
        AppHost.settle(3)
        // the first banner's category page, with its category
        assertEquals(VideoSourceCategoryActivity::class.java, AppHost.current.javaClass)
        assertTrue(AppHost.texts().toString(), AppHost.texts().containsAll(listOf("Funny", "Funny 1")))
        AppHost.current.finish()
        // the grid's third icon: the backdrop category without a banner
        items[2].performClick()
        AppHost.settle(3)
        assertEquals(BackdropPhotoCategoryActivity::class.java, AppHost.current.javaClass)
        assertTrue(AppHost.texts().toString(), AppHost.texts().contains("Street"))
    }

    @Test
    fun webTabLoadsItsPageOfTheServer() {
        val page = openTab("web")
        val web = views<android.webkit.WebView>(page).single()
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith(AppHost.server.baseUrl() + "h5/discover"))
    }

    @Test
    fun settingsAgreementsOpenAsWebPages() {
        tap(openTab("mine"), "Settings")
        val settings = AppHost.current as SettingActivity
        for ((row, code) in listOf(settings.binding.yhzc to "userAgreement", settings.binding.ysxy to "privacyPolicyAgreement")) {
            row.performClick()
            AppHost.settle(2)
            assertEquals(WebActivity::class.java, AppHost.current.javaClass)
            assertEquals(AppHost.server.baseUrl() + "h5/agreement?code=$code", AppHost.current.intent.getStringExtra("url")!!.substringBefore('&'))
            AppHost.current.finish()
        }
    }

    @Test
    fun playCategoryTabShowsThatCategorysTemplates() {
        val page = openTab("play")
        tap(page, "Dance")
        assertTrue(texts(page).toString(), texts(page).contains("Dance 1"))
    }

    @Test
    fun functionPageShowsTheServerShowcaseAndATapOpensItsFunction() {
        openTab("playFunction")
        val showcase = (AppHost.current as MainActivity).getCurrentFragment() as PlayFunctionFragment
        assertEquals(1, showcase.mShowCaseAdapter!!.data.size)
        firstClickable(showcase.binding.rvShowCase.findViewById(com.zalrotia.xtheme.R.id.scrollContainer))!!.performClick()
        // the function page is asked for (it doesn't start under the host: its PAG animations need libpag's native code)
        var opened: Intent? = null
        repeat(50) {
            if (opened == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
                opened = shadowOf(AppHost.app).nextStartedActivity
            }
        }
        assertEquals(FuncPhotoFixActivity::class.java.name, opened?.component?.className)
    }

    @Test
    fun backdropShowsTheServerChannelsAndItsTapsOpenADetailAndTheMemberPage() {
        val page = openTab("backdrop")
        assertTrue(texts(page).toString(), texts(page).containsAll(listOf("City", "Nature", "Street")))
        // the bar at the page's foot opens the member page
        page.findViewById<View>(R.id.shadowView).performClick()
        AppHost.settle(2)
        assertEquals(AppHost.server.baseUrl() + "h5/member", AppHost.current.intent.getStringExtra("url")!!.substringBefore('?'))
        AppHost.current.finish()
        tap(page, "Street")
        assertEquals(BackdropSourceDetailActivity::class.java, AppHost.current.javaClass)
    }

    @Test
    fun clearCacheRowClearsTheCacheAndShowsTheNewSize() {
        val page = openTab("mine")
        val cached = File(AppHost.app.cacheDir, "cached.jpg").apply { writeBytes(ByteArray(1 shl 20)) }
        var row = find(page, "Clear cache")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        assertFalse(cached.exists())
        assertTrue(texts(row).toString(), texts(row).contains(CacheDataManagerUtil.getTotalCacheSize(AppHost.app, false)))
    }

    @Test
    fun mineShowsTheUserCentreItemsAndATapOpensItsPage() {
        val page = openTab("mine")
        assertTrue(texts(page).toString(), texts(page).containsAll(listOf("Settings", "Clear cache", "Check update", "About us")))
        tap(page, "About us")
        assertEquals(AboutUsActivity::class.java, AppHost.current.javaClass)
    }

    @Test
    fun pagePopupsShowOneAtATimeInTheServersOrderUpToThePositionsMaximum() {
        openTab("mine")
        val main = AppHost.current as MainActivity
        fun popups() = AppHost.texts(main).filter { it.endsWith(" offer") }
        fun close() {
            assertTrue(AppHost.roots(main).drop(1).single().findViewById<View>(R.id.tvTitle).getGlobalVisibleRect(Rect())) // on screen
            AppHost.roots(main).drop(1).single().findViewById<View>(R.id.ivCloseTop).performClick()
            // the next popup shows once its image is preloaded (Glide, on its own threads)
            repeat(6) { if (popups().isEmpty()) AppHost.settle(1) }
        }
        assertEquals(listOf("First offer"), popups())
        close()
        assertEquals(listOf("Second offer"), popups())
        close()
        // the position allows two: the third is not shown
        assertEquals(emptyList<String>(), popups())
    }

    @Test
    fun popupButtonOpensItsPage() {
        openTab("mine")
        val popup = AppHost.roots(AppHost.current).drop(1).single()
        assertTrue(AppHost.texts().contains("First offer"))
        assertTrue(popup.findViewById<CommonImageView>(R.id.ivLeftBtn).ivCommonImg.height > 0) // the button is drawn
        // a card over the page: beside it the popup draws nothing, and the (dimmed) page shows
        assertEquals(0, Bitmap.createBitmap(popup.width, popup.height, Bitmap.Config.ARGB_8888).also { popup.draw(Canvas(it)) }.getPixel(1, popup.height / 2) ushr 24)
        popup.findViewById<View>(R.id.ivLeftBtn).performClick()
        AppHost.settle(3)
        assertEquals(VideoSourceCategoryActivity::class.java, AppHost.current.javaClass)
        assertTrue(AppHost.texts().toString(), AppHost.texts().contains("Funny"))
    }
}
