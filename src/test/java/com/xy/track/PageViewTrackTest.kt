/*
 * Launches the whole app through AppHost and reads the events sent to AppHost's shared event
 * server. Earlier tests may have left events there, so each test records the current count first
 * and only searches events after that offset. The first test checks app_start and the page_view
 * for MainActivity, including its title. The second switches ActivityManager to BACKGROUND and
 * waits for app_end with a duration.
 */
package com.xy.track

import com.google.gson.JsonObject
import com.net.camera.host.AppHost
import com.net.camera.manager.DataStoreManager
import com.net.camera.ui.main.MainActivity
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.lifecycle.ActivityStateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The started app sends app_start, and each page it opens sends page_view with its title, to the event server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PageViewTrackTest {
    @Test
    fun startAndOpenedPageAreSentAsEvents() {
        val server = AppHost.server
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.deviceUniqueId = "device-1"
        // The count is taken before launch, so the start events of this launch fall after the
        // offset.
        val before = server.events().size
        AppHost.launch()
        val main = AppHost.current as MainActivity

        // A page argument also requires data_info.page_code to match; without one, only the event
        // code is compared.
        fun sent(code: String, page: String? = null): JsonObject? = server.events().drop(before).firstOrNull {
            it.get("event_code")?.asString == code &&
                (page == null || it.getAsJsonObject("data_info")?.get("page_code")?.asString == page)
        }
        assertNotNull(sent("app_start"))
        val view = sent("page_view", "MainActivity")!!
        assertEquals("主页面", view.getAsJsonObject("data_info").get("page").asString)
        // The same title travels in MainActivity's intent as the xyPageTitle extra.
        assertEquals("主页面", main.intent.getStringExtra("xyPageTitle"))
    }

    @Test
    fun goingToTheBackgroundReportsTheTimeSinceTheStart() {
        val server = AppHost.server
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.deviceUniqueId = "device-1"
        AppHost.launch()
        // Here the count is taken after launch, so only the events from going to the background
        // are searched.
        val before = server.events().size
        // Setting the state directly stands in for the pages stopping.
        ActivityManager.value = ActivityStateType.BACKGROUND
        fun end() = server.events().drop(before).firstOrNull { it.get("event_code")?.asString == "app_end" }
        AppHost.awaitMain { end() != null }
        val seconds = end()!!.getAsJsonObject("data_info").get("app_duration").asLong
        // The range only requires a plausible, non-negative number of seconds since the start.
        assertTrue("$seconds s", seconds in 0..600)
    }
}
