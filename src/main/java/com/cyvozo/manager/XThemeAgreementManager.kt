/*
 * Caches the agreement list as a JSON string, both in memory and in a keyed cache store, and turns
 * the entry whose code matches a key into a route string. requestAgreementList fetches the list
 * and writes it to both places. getAgreement reads memory first and falls back to the store, so
 * data saved in an earlier session is usable before any fetch. The entry's type decides how its
 * url, the h5 parameters and the router parameters are combined.
 */
package com.cyvozo.manager

import com.alibaba.fastjson.JSON
import com.cyvozo.bean.XThemeAgreement
import com.cyvozo.ext.addParams
import com.cyvozo.ext.addRouterParam
import com.cyvozo.network.XThemeRequest
import com.xy.common.dataStore.CacheStore
import com.xy.network.ext.request

object XThemeAgreementManager {

    private val dataStore: CacheStore by lazy {
        dataStoreInit()
    }

    private var cacheData: String? = null

    private const val TAB_CACHE = "Agreement"

    private fun dataStoreInit() = CacheStore.getCacheStoreWithKey("XThemeAgreement")

    private val currentCacheData: String?
        get() = if (cacheData.isNullOrEmpty()) dataStore.readString(TAB_CACHE) else cacheData

    @Synchronized
    fun getAgreement(key: String, h5Parameter: MutableMap<String, Any>? = null, routerParameter: Map<String, Any>? = null): String? {
        if (currentCacheData.isNullOrEmpty()) return null
        try {
            currentCacheData?.let {
                JSON.parseArray(it, XThemeAgreement::class.java)
            }?.forEach {
                if (it.code == key) {
                    // Only the first entry whose code equals key counts, since return leaves the
                    // method from inside forEach. For type "1", the h5 parameters go onto the
                    // entry url, and that url becomes the "url" parameter of the web activity
                    // route. For type "3", the entry url is the route, and h5RawUrl with the h5
                    // parameters goes in as its "url" parameter. Any other type gives null.
                    return when (it.type) {
                        "1" -> {
                            val agreementUrl = if (h5Parameter.isNullOrEmpty()) it.url else it.url?.addParams(h5Parameter)
                            "/app/WebActivity".addParams(
                                mutableMapOf<String, Any?>("url" to agreementUrl)
                                    .apply { if (routerParameter.isNullOrEmpty().not()) putAll(routerParameter!!) }
                            )
                        }

                        "2" -> {
                            it.url?.addRouterParam(h5Parameter, routerParameter)
                        }

                        "3" -> {
                            val otaUrl = it.h5RawUrl
                            it.url?.addParams(
                                mutableMapOf<String, Any?>("url" to otaUrl?.addParams(h5Parameter)).apply {
                                    if (routerParameter.isNullOrEmpty().not()) putAll(routerParameter!!)
                                }
                            )
                        }

                        else -> {
                            null
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun requestAgreementList() {
        XThemeRequest.getAgreementList().request {
            cacheData = JSON.toJSONString(it)
            currentCacheData?.let { it1 ->
                dataStore.write(TAB_CACHE, it1)
            }
        }
    }

    fun getPrivacyPolicyAgreement(): String? = getAgreement("privacyPolicyAgreement")
    fun getUserAgreement(): String? = getAgreement("userAgreement")
}
