/*
 * Holds the theme module's global state: the API service, the host proxy, the router scheme and an
 * image cache map. initTheme builds the service only on its first call, adding the logging
 * interceptor before the caller's interceptors. Later calls replace only the proxy, so the domain,
 * scheme and interceptors they pass are ignored.
 */
package com.cyvozo.manager

import com.cyvozo.ext.isNullOrZero
import com.cyvozo.network.XThemeApi
import com.xy.common.base.XBaseConfig
import com.xy.network.NetworkManager
import com.xy.network.log.Level
import com.xy.network.log.LoggingInterceptor
import okhttp3.Interceptor

object XThemeManger {

    /**
     * Reading this before initTheme has run throws UninitializedPropertyAccessException.
     */
    lateinit var apiService: XThemeApi

    var mProxy: XThemeProxy? = null

    var routerScheme: String = "hlvideo"

    val isLogin: Boolean
        get() = !mProxy?.userId.isNullOrZero()

    var imgCacheFile: MutableMap<String, String> = mutableMapOf()

    @Synchronized
    fun initTheme(
        domain: String,
        routerScheme: String,
        interceptorList: MutableList<Interceptor>,
        mXThemeProxy: XThemeProxy,
    ) {
        if (!this::apiService.isInitialized) {
            this.routerScheme = routerScheme
            val loggingInterceptor = LoggingInterceptor.Builder()
                .loggable(XBaseConfig.isWatchRequestLog())
                .setLevel(Level.BASIC)
                .request("XTheme")
                .response("XTheme")
                .build()
            val builder = NetworkManager.buildWithBaseUrl(domain, "XTheme")
                .addInterceptor(loggingInterceptor)
            for (interceptor in interceptorList) {
                builder.addInterceptor(interceptor)
            }
            apiService = builder.createService(XThemeApi::class.java)
        }
        this.mProxy = mXThemeProxy
    }

}
