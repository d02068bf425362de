/*
 * Resolves agreement and H5 page links from a server-supplied list of Agreement entries keyed by
 * code. requestAgreementList fetches the list, stores it as JSON in memory and in a persistent
 * cache store. getCacheData prefers the in-memory copy and falls back to the store, so lookups can
 * work before a fetch in this process finishes. getAgreement parses that JSON on each call and
 * builds a route or URL from the matching entry's type. The named getters only fix the code and,
 * for the charge and share pages, the H5 query parameters.
 */
package com.net.camera.manager

import com.alibaba.fastjson.JSON
import com.net.camera.bean.Agreement
import com.net.camera.ext.addRouterParam
import com.net.camera.ext.pageRouter
import com.net.camera.ext.request
import com.net.camera.network.Request
import com.xy.common.dataStore.CacheStore

object AgreementManager {
    private const val TAB_CACHE = "Agreement"
    private val dataStore by lazy { CacheStore.getCacheStoreWithKey("AgreementFile") }
    private var cacheData: String? = null
    /**
     * An empty in-memory string counts as absent, so the store is read instead.
     */
    fun getCacheData(): String? {
        return if (cacheData.isNullOrEmpty()) dataStore.readString(TAB_CACHE) else cacheData
    }

    fun getUserAgreement(): String? {
        return getAgreement("userAgreement")
    }

    fun getPrivacyPolicyAgreement(): String? {
        return getAgreement("privacyPolicyAgreement")
    }

    fun getFeedBack(): String? {
        return getAgreement("opinionFeedbackUrl")
    }

    //cpcPrivacyPolicyAgreement(隐私政策)
    //cpcUserAgreement（用户协议）
    val privacyAgreement = "https://agreement-host.example/agreeIndex?key=cpcPrivacyPolicyAgreement&appKey=${AppManager.getAppKey()}"
    /**
     * Both agreement URLs are built once at object initialisation, using the app key returned
     * then.
     */
    val serviceAgreement = "https://agreement-host.example/agreeIndex?key=cpcUserAgreement&appKey=${AppManager.getAppKey()}"
    @Synchronized
    fun getAgreement(key: String, h5Parameter: MutableMap<String, Any?>? = null, routerParameter: Map<String, Any?>? = null): String? {
        // Null also results when no entry matches, the type is unrecognised, or parsing throws.
        if (getCacheData().isNullOrEmpty()) return null
        try {
            // Returning inside forEach leaves getAgreement, so only the first entry with a
            // matching code is used.
            JSON.parseArray(getCacheData(), Agreement::class.java).forEach {
                if (it.code == key) {
                    return when (it.type) {//1:在WebActivity中打开url，2:url直接跳转，3:url为原生页面路由，h5RawUrl作为其url参数
                        "1" -> {
                            // Type 1: H5 parameters, if any, go onto the entry url, which becomes
                            // the url parameter of the WebActivity route.
                            val url = it.url?.let { url -> if (h5Parameter.isNullOrEmpty()) url else url.pageRouter(h5Parameter) }
                            val params = mutableMapOf<String, Any?>(Pair("url", url))
                            // putAll runs after url is set, so a routerParameter key named url
                            // replaces the built one.
                            if (!routerParameter.isNullOrEmpty()) params.putAll(routerParameter)
                            "/app/WebActivity".pageRouter(params)
                        }
                        "2" -> {
                            // Type 2: both parameter maps are given to addRouterParam on the entry
                            // url itself.
                            it.url?.addRouterParam(h5Parameter, routerParameter)
                        }
                        "3" -> {
                            // Type 3: h5RawUrl takes the H5 parameters and is passed as url to the
                            // native route held in url.
                            val url = it.h5RawUrl?.pageRouter(h5Parameter)
                            val params = mutableMapOf<String, Any?>(Pair("url", url))
                            if (!routerParameter.isNullOrEmpty()) params.putAll(routerParameter)
                            it.url?.pageRouter(params)
                        }
                        else -> null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * chooseDataId is sent under the key artItemId, as in the other charge and share getters.
     */
    fun getH5FrequencyChargeUrl(artDataVideoId: String?, artType:String?, artDataId: String?, paySource: String?, artItemName: String?, chooseDataId: String?): String? {
        return getAgreement("h5FeeHalfDialogNoParamUrl", mutableMapOf(
                Pair("artDataVideoId", artDataVideoId), Pair("artType", artType), Pair("artDataId", artDataId), Pair("paySource", paySource), Pair("artItemName", artItemName), Pair("artItemId", chooseDataId)
        ))
    }

    fun getH5MemberMainUrl(): String? {
        return getAgreement("h5MemberPageNoParamUrl")
    }

    fun getH5MemberChargeUrl(artType:String?, artDataId: String?, paySource: String?, artItemName: String?, chooseDataId: String?): String? {
        return getAgreement("h5MemberHalfDialogNoParamUrl", mutableMapOf(
                Pair("artType", artType), Pair("artDataId", artDataId), Pair("paySource", paySource), Pair("artItemName", artItemName), Pair("artItemId", chooseDataId)
        ))
    }

    fun getShareOrSaveJumpUrl(artType:String?, artDataId: String?, paySource: String?, artItemName: String?, chooseDataId: String?): String? {
        return getAgreement("makeResultFromAdvSaveOrShareJumpUrl", mutableMapOf(
                Pair("artType", artType), Pair("artDataId", artDataId), Pair("paySource", paySource), Pair("artItemName", artItemName), Pair("artItemId", chooseDataId)
        ))
    }

    /**
     * Response data is re-serialised so the cache holds the JSON shape getAgreement parses; the
     * store is written only when getCacheData yields a non-null string.
     */
    fun requestAgreementList() {
        Request.getAgreementList().request { data ->
            cacheData = JSON.toJSONString(data)
            getCacheData()?.let { dataStore.write(TAB_CACHE, it) }
        }
    }
}
