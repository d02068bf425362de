package com.net.camera.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.camera.host.AppHost
import com.net.camera.manager.DataStoreManager
import com.net.camera.ui.aboutUs.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main tabs show the stub server's data, and a tap on an item opens its page. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @Before
    fun setUp() {
        AppHost.server
        // a later run: agreed, and the device known to the server
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.deviceUniqueId = "device-1"
    }

    private fun openTab(tabName: String): MainActivity {
        AppHost.launch()
        val main = AppHost.current as MainActivity
        LiveEventBus.get<String>("mainTabChange").post(tabName)
        AppHost.settle(3)
        return main
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun homeTabShowsCategoryTabs() {
        val texts = AppHost.texts(openTab("home"))
        assertTrue(texts.toString(), texts.containsAll(listOf("Funny", "Dance")))
    }

    @Test
    fun playTabShowsCategoryTabs() {
        val texts = AppHost.texts(openTab("play"))
        assertTrue(texts.toString(), texts.contains("Dance"))
    }

    @Test
    fun mineTabShowsUserCentreItemsAndATapOpensItsPage() {
        val main = openTab("mine")
        val texts = AppHost.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Settings", "Clear cache", "Check update", "About us", "Members make without ads")))

        var row = find(main.window.decorView, "About us")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        AppHost.settle(2)
        assertEquals(AboutUsActivity::class.java, AppHost.current.javaClass)
    }
}
