/*
 * Requests A/B data with a callback that releases a latch. Once the latch opens, the test reads
 * the stored results back through XBaseConfig and ABTestManager's getters. AppHost.server is read
 * first and XBaseConfig.application is set before the request is made.
 */
package com.xy.trackInstall

import androidx.test.core.app.ApplicationProvider
import com.net.camera.host.AppHost
import com.xy.common.base.XBaseConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The A/B groups the server gives the user are stored, and the ad experiments are read back from the store. */
@RunWith(RobolectricTestRunner::class)
class ABTestManagerTest {
    @Test
    fun fetchedGroupsAreStored() {
        AppHost.server
        XBaseConfig.application = ApplicationProvider.getApplicationContext()

        val done = CountDownLatch(1)
        ABTestManager.requestAbTestData(null, "7", 5000) { done.countDown() }
        // await returns false after 10 seconds without the callback, which fails the assertion.
        assertTrue(done.await(10, TimeUnit.SECONDS))

        assertEquals("exp-1", XBaseConfig.abExp)
        assertEquals("isol-1", ABTestManager.getIsolId())
        assertEquals(setOf("home_ad_exp", "splash_ad_exp"), ABTestManager.getAdExpList().map { it.exp_key }.toSet())
        // Any of the three groups passes, so the test does not depend on which group the server
        // assigns.
        assertTrue(ABTestManager.getABTestDataByKey("splash_ad_exp")!!.group_id in listOf("A", "B", "C"))
        assertTrue(!ABTestManager.isInABTest("no_such_exp"))
    }
}
