/*
 * Saves a non-null system config into DataStoreManager.globalConfig and logs it, while a null
 * config is ignored.
 */
package com.net.camera.manager

import com.net.camera.bean.SysConfigBean
import com.net.camera.ext.debugLog

class SaveGlobalConfigCoroutine(private val config: SysConfigBean?) {

    operator fun invoke() {
        config?.let {
            DataStoreManager.globalConfig = config
            debugLog("requestConfig : $config")
        }
    }
}
