/*
 * Robolectric tests of three theme rules: an image's size read from its URL parameters, a
 * countdown driven on the main looper, and a showcase item as wide as the screen, which must be
 * laid out only once.
 */
package com.cyvozo

import androidx.appcompat.app.AppCompatActivity
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.component.showcase.addBannerItemView
import com.cyvozo.ext.decodeArray
import com.cyvozo.util.TimeUtil
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Rules the theme components size and time their views by. */
@RunWith(RobolectricTestRunner::class)
class XThemeRulesTest {

    @Test
    fun imageSizeComesFromUrlParams() {
        // The width and h parameters give the size; the extra w=1 does not change the result.
        assertArrayEquals(intArrayOf(750, 400), "https://a/b.png?width=750&h=400&w=1".decodeArray())
        // With no size parameters, both entries are -1.
        assertArrayEquals(intArrayOf(-1, -1), "https://a/b.png".decodeArray())
    }

    @Test
    fun countDownTicksEachSecondThenFinishes() {
        val ticks = mutableListOf<Long>()
        var finished = false
        TimeUtil.countDown(3, { ticks.add(it) }, { finished = true }, MainScope())
        // Ten seconds of looper clock is more than the three one-second ticks need.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        // The count starts at the given 3 and ends at 1, and the finish block runs after the
        // ticks.
        assertEquals(listOf(3L, 2L, 1L), ticks)
        assertEquals(true, finished)
    }

    @Test
    fun aShowcaseItemWiderThanTheScreenGetsAPageOfItsOwn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var shows = 0
        val listener = object : ModuleListener {
            override fun moduleShow(bean: XThemeModuleBean) {
                bean.isShow = false // so each layout of the item counts
                check(++shows < 20) { "the item is laid out again and again" }
            }
            override fun moduleClick(bean: XThemeModuleBean) {}
        }
        // 1125 design units are the whole screen width, and the side padding comes on top
        val wide = XThemeModuleBean().apply { imageUrl = "https://a/b.png?width=1125&h=300" }
        addBannerItemView(activity, activity, mutableListOf(wide), null, listener,
            bannerView = BannerViewPager(activity), bannerIndicator = IndicatorView(activity))
        // One show means the item was laid out once; a layout loop would make check throw at the
        // twentieth call.
        assertEquals(1, shows)
    }
}
