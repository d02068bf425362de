// Stand-in for the ad mediation SDK (GroMore, com.bytedance.msdk), which no registry serves. No ad network is
// reached: initialize() marks the configuration loaded (on the main thread, as an SDK answers) and runs the
// callbacks that waited for it. Ads are placeholders (StandInAd).
package com.bytedance.msdk.api.v2

import android.content.Context
import android.os.Handler
import android.os.Looper

object GMMediationAdSdk {
    private var config: GMAdConfig? = null
    private var configLoaded = false
    private val callbacks = mutableListOf<GMSettingConfigCallback>()

    @JvmStatic
    fun initialize(context: Context, config: GMAdConfig) {
        this.config = config
        Handler(Looper.getMainLooper()).post {
            configLoaded = true
            callbacks.toList().forEach { it.configLoad() }
            callbacks.clear()
        }
    }

    @JvmStatic
    fun configLoadSuccess(): Boolean = configLoaded

    @JvmStatic
    fun registerConfigCallback(callback: GMSettingConfigCallback?) {
        callback?.let { callbacks.add(it) }
    }

    @JvmStatic
    fun unregisterConfigCallback(callback: GMSettingConfigCallback?) {
        callbacks.remove(callback)
    }
}
