/*
 * Checks that properties delegated to DataStoreTools persist across holder instances. Settings
 * declares two plain values in the store named "TestCommonStore" and one JSON map in
 * "TestJsonStore". One Settings instance writes them, and a second one reads them back. Clearing
 * the common store then returns launchCount to its declared default. setUp must set
 * XBaseConfig.application before any property is touched.
 */
package com.xy.common.dataStore

import androidx.test.core.app.ApplicationProvider
import com.alibaba.fastjson.TypeReference
import com.xy.common.base.XBaseConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings declared with DataStoreTools keep their values for a new holder, as after a restart. */
@RunWith(RobolectricTestRunner::class)
class DataStoreToolsTest {

    class Settings {
        var launchCount by DataStoreTools.MMKVCommonProperty(0, null, "TestCommonStore")
        var agreed by DataStoreTools.MMKVCommonProperty(false, null, "TestCommonStore")
        /**
         * The TypeReference carries the generic HashMap<String, Long> type so the map can be read
         * back with Long values.
         */
        var shown by DataStoreTools.MMKVJsonProperty(object : TypeReference<HashMap<String, Long>>() {}, hashMapOf(), null, "TestJsonStore")
    }

    @Before
    fun setUp() {
        XBaseConfig.application = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun valuesSurviveANewInstance() {
        assertEquals(0, Settings().launchCount)
        Settings().apply {
            launchCount = 3
            agreed = true
            shown = hashMapOf("dialogA" to 42L)
        }
        val again = Settings()
        assertEquals(3, again.launchCount)
        assertEquals(true, again.agreed)
        assertEquals(42L, again.shown["dialogA"])
        // Clearing the store behind launchCount makes a new holder see the default given in its
        // delegate (0).
        CacheStore.getCacheStoreWithKey("TestCommonStore").clearAll()
        assertEquals(0, Settings().launchCount)
    }
}
