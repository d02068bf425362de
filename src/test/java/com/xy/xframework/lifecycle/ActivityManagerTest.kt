/*
 * Builds two activities in turn, then pauses, stops and destroys them, and checks ActivityManager
 * after each step. The checks cover the top page, the one below it, lookups by simple name, the
 * last finished name and the overall app state. The manager is a process-wide object, so pages
 * left by other tests are stopped and removed first. State changes are posted to the main looper,
 * which is idled before each state assertion.
 */
package com.xy.xframework.lifecycle

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The page stack: the top page, the one below it, lookups by name, the last closed page and the app state. */
@RunWith(RobolectricTestRunner::class)
// a sandbox of its own: a fresh ActivityManager, whose app state no earlier test's pending post holds back
@Config(instrumentedPackages = ["com.xy.xframework.lifecycle"])
class ActivityManagerTest {
    /**
     * Two distinct subclasses give distinct simple names for the name lookups.
     */
    class HomeActivity : Activity()
    class DetailActivity : Activity()

    @Test
    fun stackFollowsPagesOpeningAndClosing() {
        ActivityManager.init(ApplicationProvider.getApplicationContext())
        /**
         * Stops and removes the current page until none is left; the elvis break ends the loop
         * once currentActivity is null.
         */
        while (true) ActivityManager.currentActivity?.let { // pages of earlier tests
            ActivityManager.onActivityStopped(it)
            ActivityManager.removeActivity(it)
        } ?: break
        /**
         * Lets the posted state updates from the cleanup run before the new pages open.
         */
        shadowOf(Looper.getMainLooper()).idle()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val detail = Robolectric.buildActivity(DetailActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ActivityStateType.FOREGROUND, ActivityManager.value)
        assertSame(detail.get(), ActivityManager.currentActivity)
        /**
         * getLastTwo is the page just below the top, here the first one opened.
         */
        assertSame(home.get(), ActivityManager.getLastTwo())
        assertEquals(2, ActivityManager.getActivitySize())
        assertTrue(ActivityManager.isInActivityStack("HomeActivity"))

        detail.pause().stop().destroy()
        assertSame(home.get(), ActivityManager.getCurrentActivity())
        /**
         * With only one page left, there is no page below the top.
         */
        assertNull(ActivityManager.lastTwo)
        assertEquals("DetailActivity", ActivityManager.lastFinishActivityName())

        home.pause().stop()
        /**
         * The background state arrives through a post, so the looper runs first.
         */
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ActivityStateType.BACKGROUND, ActivityManager.value)
        home.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        /**
         * Destroying the last page moves the state to END and empties the stack.
         */
        assertEquals(ActivityStateType.END, ActivityManager.value)
        assertEquals(0, ActivityManager.getActivitySize())
    }
}
