package com.xy.trackInstall

import com.xy.common.dataStore.DataStoreTools

/**
 * 本地保存的 AB 实验数据(接口返回的JSON)
 */
object AbTestStoreManager {
    var abTestData by DataStoreTools.MMKVCommonProperty("", "abTestData", "XTrackInstall")
}
