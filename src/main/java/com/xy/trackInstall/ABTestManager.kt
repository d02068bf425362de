/*
 * Fetches the current user's A/B experiment grouping from a remote service and caches the whole
 * response as a JSON string in AbTestStoreManager.abTestData. Every later lookup re-parses that
 * cached string on each call, so reads never hit the network. Until a stored string exists,
 * lookups return null or an empty list. The service client is built lazily on first use, with a
 * dev or production base URL chosen from XBaseConfig.isDev.
 */
package com.xy.trackInstall

import androidx.annotation.Keep

import com.alibaba.fastjson.JSON
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.network.NetworkManager
import com.xy.network.log.Level
import com.xy.network.log.LoggingInterceptor
import com.xy.trackInstall.api.TrackInstallApi
import com.xy.trackInstall.bean.ABTestAdEntity
import com.xy.trackInstall.bean.ABTestBaseChildDataEntity
import com.xy.trackInstall.bean.ABTestBaseEntity
import com.xy.trackInstall.ext.debugLog
import com.xy.xframework.extensions.dateFormat
import com.xy.xframework.extensions.isToday
import com.xy.xframework.extensions.safeLaunch

import kotlinx.coroutines.GlobalScope

/**
 *   AB 测试管理者
 */
@Keep
object ABTestManager {
    private val apiService: TrackInstallApi by lazy {
        val baseUrl = if (XBaseConfig.isDev) {
            "https://dev.experiments.example"
        } else {
            "https://experiments.example"
        }
        val builder = NetworkManager.buildWithBaseUrl(baseUrl)
        // This flag is read only once, when apiService is first built, so changing it later does
        // not add or remove the logging interceptor.
        if (XBaseConfig.isWatchRequestLog) {
            val logInterceptors = LoggingInterceptor.Builder()
                .loggable(XBaseConfig.isWatchRequestLog)
                .setLevel(Level.BASIC)
                .request("XTrackInstall")
                .response("XTrackInstall")
                .build()
            builder.addInterceptor(logInterceptors)
        }
        builder.createService(TrackInstallApi::class.java)
    }

    /**
     *  获取广告实验 list
     */
    private fun createAdExpList(data: ABTestBaseEntity?): List<ABTestAdEntity> {
        if (data == null) return listOf()
        val adDataList = arrayListOf<ABTestAdEntity>()
        // Keys match by substring, so both "ad_exp" and "home_ad_exp_2" qualify. Matching entries
        // with a null exp_key are skipped.
        data.data?.forEach { (key, value) ->
            if (key.contains("ad_exp")) {
                value.exp_key?.let {
                    adDataList.add(ABTestAdEntity(it, value.group_id))
                }
            }
        }
        return adDataList
    }

    /**
     *  本地 ab测试数据
     */
    private fun getABTestInfoFromLocal(): ABTestBaseEntity? {
        // A blank stored string returns null instead of being handed to the parser.
        return if (AbTestStoreManager.abTestData.isBlank()) {
            null
        } else {
            JSON
                .parseObject(AbTestStoreManager.abTestData, ABTestBaseEntity::class.java)
        }
    }

    /**
     *  通过实验的 key 获取实验的相关数据
     */
    fun getABTestDataByKey(key: String): ABTestBaseChildDataEntity? {
        return getABTestInfoFromLocal()?.let {
            try {
                // The return exits getABTestDataByKey itself. A key that is present but maps to
                // null makes !! throw; the catch swallows that, so the method falls through to
                // null.
                if (it.data?.containsKey(key) == true) return it.data?.get(key)!!
            } catch (e: Exception) {
            }
            null
        }
    }

    /**
     *  获取广告实验 list
     */
    fun getAdExpList(): List<ABTestAdEntity> {
        return createAdExpList(getABTestInfoFromLocal())
    }

    fun getExpId(): String? {
        return getABTestInfoFromLocal()?.expId
    }

    fun getIsolId(): String? {
        return getABTestInfoFromLocal()?.isolId
    }

    /**
     *  判断是否在该实验中 是否在实验中，在 -> true
     */
    fun isInABTest(key: String): Boolean {
        // True only when the key exists in the cached data with a non-null value.
        return getABTestDataByKey(key) != null
    }

    /**
     *  ab 测试分组数据请求
     */
    fun requestAbTestData(
        createdAt: String?, userID: String?,
        time: Long = 2000,
        callback: (() -> Unit)? = null
    ) {
        val headMap = HashMap<String, String>()
        headMap["app-key"] = XBaseConfig.appKey ?: ""// 应用 key
        // Without a user id the header is sent as "0".
        headMap["x-uid"] = userID ?: "0"// 用户 id
        headMap["device-id"] = DeviceInfo.androidId
        headMap["app-version"] = XBaseConfig.appVersion
        headMap["channel"] = XBaseConfig.appChannel ?: ""
        // 用户是否为新用户 默认为 0 是老用户 ； 1 新用户
        headMap["is-new"] =
            if (createdAt.isNullOrBlank() || !dateFormat(createdAt).isToday()) "0" else "1"
        headMap["first-time"] = createdAt ?: ""// 用户首次心跳时间
        headMap["os"] = "android"
        headMap["app-package"] = XBaseConfig.appPackage

        // This runs on GlobalScope, so no screen lifecycle cancels it. The callback is invoked on
        // whichever of the end, timeout or error paths safeLaunch takes.
        safeLaunch(scope = GlobalScope, request = {
            val baseData = apiService.getUserABTestData(headMap)
            if (baseData.code == 200) {
                // Only code 200 replaces the cache and XBaseConfig ids; any other code leaves
                // earlier values untouched. The whole response is stored, and later lookups parse
                // it back as ABTestBaseEntity.
                AbTestStoreManager.abTestData = JSON.toJSONString(baseData)
                XBaseConfig.abExp = baseData.expId
                XBaseConfig.abIsol = baseData.isolId
            }
            debugLog("ab实验获取成功: baseData = $baseData")
        }, time = time, end = {
            debugLog("ab实验获取成功")
            callback?.invoke()
        }, timeout = {
            debugLog("ab实验获取超时 ： time = $time")
            callback?.invoke()
        }, error = {
            it.printStackTrace()
            debugLog("ab实验获取异常 ： throwable = $it")
            callback?.invoke()
        })
    }
}
