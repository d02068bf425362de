// Stand-in for the ad mediation SDK (GroMore, com.bytedance.msdk), which no registry serves: only the members the app calls.
package com.bytedance.msdk.api.v2

class GMAdConfig private constructor(val appId: String?, val appName: String?, val debug: Boolean) {
    class Builder {
        private var appId: String? = null
        private var appName: String? = null
        private var debug = false
        fun setAppId(appId: String?) = apply { this.appId = appId }
        fun setAppName(appName: String?) = apply { this.appName = appName }
        fun setDebug(debug: Boolean) = apply { this.debug = debug }
        fun build() = GMAdConfig(appId, appName, debug)
    }
}
