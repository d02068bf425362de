/*
 * Stores the app's ad ids and starts the mediation SDK.
 */
package com.zalrotia.xad

import android.content.Context

import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMMediationAdSdk

object XAdManager {
    var appAdId: String? = null
    var splashDefaultAdId: String? = null
    var splashAgainDefaultAdId: String? = null
    var isInit = false

    /**
     * The method is synchronized and guarded by the isInit flag, so only the first call stores the
     * ids and initializes GMMediationAdSdk; later calls with other ids change nothing.
     */
    @Synchronized
    fun initAd(context: Context, appAdId: String, splashDefaultAdId: String, splashAgainDefaultAdId: String) {
        if (!isInit) {
            isInit = true
            this.appAdId = appAdId
            this.splashDefaultAdId = splashDefaultAdId
            this.splashAgainDefaultAdId = splashAgainDefaultAdId
            // The SDK is configured with the app id, the app_name resource as its name, and debug
            // off.
            GMMediationAdSdk.initialize(
                context,
                GMAdConfig.Builder()
                    .setAppId(appAdId)
                    .setAppName(context.getString(R.string.app_name))
                    .setDebug(false)
                    .build()
            )
        }
    }
}
