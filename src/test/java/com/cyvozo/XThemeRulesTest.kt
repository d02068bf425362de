package com.cyvozo

import com.cyvozo.ext.decodeArray
import com.cyvozo.util.TimeUtil
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Rules the theme components size and time their views by. */
@RunWith(RobolectricTestRunner::class)
class XThemeRulesTest {

    @Test
    fun imageSizeComesFromUrlParams() {
        assertArrayEquals(intArrayOf(750, 400), "https://a/b.png?width=750&h=400&w=1".decodeArray())
        assertArrayEquals(intArrayOf(-1, -1), "https://a/b.png".decodeArray())
    }

    @Test
    fun countDownTicksEachSecondThenFinishes() {
        val ticks = mutableListOf<Long>()
        var finished = false
        TimeUtil.countDown(3, { ticks.add(it) }, { finished = true }, MainScope())
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(listOf(3L, 2L, 1L), ticks)
        assertEquals(true, finished)
    }
}
