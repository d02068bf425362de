package com.xy.trackInstall

import com.xy.common.dataStore.DataStoreTools

/**
 * The last A/B answer, as JSON; blank until one arrived.
 */
object AbTestStoreManager {
    var abTestData by DataStoreTools.MMKVCommonProperty("", null, "XTrackInstall")
}
