package com.net.camera.base.dialog

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A page's popups queue by level: higher levels first, equal levels in arrival order, one at a time. */
@RunWith(RobolectricTestRunner::class)
class DialogListUtilTest {

    @Test
    fun popupsShowOneAtATimeByLevelThenArrival() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shown = mutableListOf<String>()
        fun popup(name: String, level: Int) = object : VirtualDialog(dialogLevel = level) {
            override fun onVirtualShow(activity: AppCompatActivity) {
                shown.add(name)
            }
        }
        val queue = DialogListUtil(activity)
        queue.addDialog(popup("a", 3))
        queue.addDialog(popup("b", 5))
        queue.addDialog(popup("c", 3))
        queue.addDialog(popup("d", 1), dialogLevel = 4)

        // the first popup waits a second, so the ones added meanwhile are ordered before anything shows
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(listOf("b"), shown)
        repeat(3) { queue.dismissCurDialog() }
        assertEquals(listOf("b", "d", "a", "c"), shown)
    }
}
