package com.net.camera.ui.source

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.net.camera.bean.SourceListBean
import com.net.camera.ext.navigation
import com.net.camera.ext.withParams
import com.net.camera.host.AppHost
import com.net.camera.manager.DataStoreManager
import com.net.camera.network.Request
import com.net.camera.ui.dialog.VideoDetailGuideDialog
import com.net.camera.util.ProxyCacheServer
import com.xy.common.base.XBaseConfig
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Template lists page through getArtDataVideoList; the detail page pages through the templates around
 * the one it opens with; a detail link prefetches its video into the proxy cache.
 */
@RunWith(RobolectricTestRunner::class)
class SourceTemplateTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppHost.server
            }

    @After
    fun tearDown() {
    }

    @Test
    fun aFullPageAsksForMoreAndAShortPageEndsTheList() {
        val viewModel = SourceViewModel(ApplicationProvider.getApplicationContext())
        val pages = mutableListOf<SourceListBean>()
        viewModel.sourceListData.observeForever { pages.add(it) }

        // Category 11 holds three templates: a page of two, then the last one.
        viewModel.getSourceList(11, 0, pageSize = 2)
        AppHost.awaitMain { pages.size == 1 }
        assertEquals(1, pages[0].pageNum)
        assertEquals(listOf(101, 102), pages[0].records!!.map { it.id })
        assertFalse(pages[0].noMoreList)

        viewModel.getSourceList(11, viewModel.mPageNum, pageSize = 2)
        AppHost.awaitMain { pages.size == 2 }
        assertEquals(2, pages[1].pageNum)
        assertEquals(listOf(103), pages[1].records!!.map { it.id })
        assertTrue(pages[1].noMoreList)
        assertEquals(2, viewModel.mPageNum)
    }

    @Test
    fun detailLinkPrefetchesTheTemplateVideo() {
        val videoUrl = server.baseUrl() + "files/template.mp4"
        assertFalse(ProxyCacheServer.proxy.isCached(videoUrl))

        "aicamera://app/SourceDetailActivity?sourceId=101".sourceIdVideoPreCache()
        AppHost.awaitMain { ProxyCacheServer.proxy.isCached(videoUrl) }

        assertTrue(ProxyCacheServer.proxy.isCached(videoUrl))
        // Once cached, the player is handed the local file instead of the proxy address.
        assertTrue(ProxyCacheServer.proxy.j(videoUrl).startsWith("file:"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the detail page decodes its cover
    fun firstDetailPageShowsTheGuideOnceATouchClosesIt() {
        DataStoreManager.aiVideoDetailShowedGuideFlag = false
        DataStoreManager.globalConfig = runBlocking { Request.globalConfigInfo() }.data!! // as the start stores it
        fun open() = Robolectric.buildActivity(SourceDetailActivity::class.java,
            Intent(AppHost.app, SourceDetailActivity::class.java).putExtra("sourceId", "101")).setup().get().also { AppHost.settle(2) }
        val first = open()
        val guide = first.findViewById<View>(com.zalrotia.artcamera.R.id.dialogContainer)
        assertEquals(View.VISIBLE, guide.visibility)
        assertTrue(first.supportFragmentManager.fragments.any { it is VideoDetailGuideDialog })
        // the template page shows through the guide: it draws no opaque panel over it
        val drawn = Bitmap.createBitmap(guide.width, guide.height, Bitmap.Config.ARGB_8888).also { guide.draw(Canvas(it)) }
        assertTrue(Color.alpha(drawn.getPixel(guide.width / 2, guide.height / 2)) < 255)
        guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        AppHost.settle(1)
        assertEquals(View.GONE, guide.visibility)
        // the next template page shows none
        assertFalse(open().supportFragmentManager.fragments.any { it is VideoDetailGuideDialog })
    }

    @Test
    fun detailPagesToTheNextAndPreviousTemplate() {
        // Template 102 sits between 101 and 103 in its category.
        val intent = Intent(AppHost.app, SourceDetailActivity::class.java).putExtra("sourceId", "102")
        val activity = Robolectric.buildActivity(SourceDetailActivity::class.java, intent).setup().get()
        AppHost.settle(3)
        assertEquals(102, activity.sourceBean?.id)
        assertEquals(View.VISIBLE, activity.binding.tvSure.visibility)

        val pager = activity.binding.viewPager
        val start = pager.currentItem
        pager.setCurrentItem(start + 1, false)
        AppHost.settle(2)
        assertEquals(103, activity.sourceBean?.id)

        pager.setCurrentItem(start - 1, false)
        AppHost.settle(2)
        assertEquals(101, activity.sourceBean?.id)
    }

    @Test
    fun detailPagesWhenTheAdIntervalIsZero() {
        val before = DataStoreManager.globalConfig
        DataStoreManager.globalConfig = runBlocking { Request.globalConfigInfo() }.data!!.apply { art_detail_ad_position = 0 }
        try {
            val intent = Intent(AppHost.app, SourceDetailActivity::class.java).putExtra("sourceId", "102")
            val activity = Robolectric.buildActivity(SourceDetailActivity::class.java, intent).setup().get()
            AppHost.settle(3)
            activity.binding.viewPager.setCurrentItem(activity.binding.viewPager.currentItem + 1, false)
            AppHost.settle(2)
            assertEquals(103, activity.sourceBean?.id)
        } finally {
            DataStoreManager.globalConfig = before
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the detail page decodes the cover the list cached
    fun categoryPageListsItsTemplatesAndOpensOne() {
        // Followed from a page on show, as a home module's link is; the router turns it into the banner category page.
        AppHost.activities += Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        "/app/AiVideoCategoryActivity?hasBanner=true".withParams("tabCategoryId", "11").navigation()
        AppHost.settle(3)
        val page = AppHost.current as VideoSourceCategoryActivity
        // The router's interceptor fetched the category before the page opened.
        assertEquals("Funny", VideoSourceCategoryActivity.beanCache["11"]?.title)
        // The first row of templates on show (an ad-unlockable template is a template, not a feed-ad row).
        val texts = AppHost.texts(page)
        assertTrue(texts.toString(), texts.containsAll(listOf("Funny", "Funny 1", "Funny 2")))

        val list = page.binding.recyclerView
        val first = (0 until list.childCount).map { list.getChildAt(it) }
            .first { item -> (item.findViewById<TextView>(com.zalrotia.artcamera.R.id.tvTitle))?.text == "Funny 1" }
        assertTrue(first.findViewById<View>(com.zalrotia.artcamera.R.id.ivCoverImg).getGlobalVisibleRect(Rect())) // its cover on screen under the header
        first.findViewById<View>(com.zalrotia.artcamera.R.id.clSource).performClick()
        AppHost.settle(3)
        assertEquals(101, (AppHost.current as SourceDetailActivity).sourceBean?.id)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the main page's tab icons
    fun categoryLinkWithoutHasBannerOpensTheCategoryPageWithoutBanner() {
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.deviceUniqueId = "device-1"
        // the play tab banner's link, from a push or a web page
        AppHost.launch("aicamera://app/x?url=" + Uri.encode("aicamera://app/AiVideoCategoryActivity?categoryId=12"))
        assertEquals(SourceCategoryActivity::class.java, AppHost.current.javaClass)
    }
}
