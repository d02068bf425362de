package com.net.camera.manager

import com.net.camera.network.Api
import com.net.camera.network.HeadInterceptor
import com.net.camera.network.RetryInterceptor
import com.xy.common.base.XBaseConfig
import com.xy.network.NetworkManager

/**
 * Holds the app's Retrofit [Api], built with the signing [HeadInterceptor] and the
 * [RetryInterceptor]. The base URL is the developer tool's custom domain when one is saved, else
 * the framework's base-URL setting, else the app's own; the service is rebuilt when it changes.
 */
object NetServiceManager {
    private const val BASE_URL = "https://api.artcamera.example/"

    private var service: Api? = null
    private var serviceUrl: String? = null

    val baseUrl: String
        get() = DataStoreManager.customDomain.ifBlank { XBaseConfig.baseUrlOverride ?: BASE_URL }

    val apiService: Api
        @Synchronized get() {
            val url = baseUrl
            if (service == null || serviceUrl != url) {
                service = NetworkManager.buildWithBaseUrl(url)
                    .addInterceptor(HeadInterceptor())
                    .addInterceptor(RetryInterceptor())
                    .createService(Api::class.java)
                serviceUrl = url
            }
            return service!!
        }

    @JvmName("obtainApiService")
    fun getApiService(): Api = apiService
}
