package com.xy.analytics.sdk

import com.xy.analytics.sdk.extension.NedBaseInfoConfig
import org.json.JSONObject

/**
 * 业务埋点入口: 事件、用户id与公共参数交给 SensorsDataAPI
 */
class AnalysisManager private constructor() {

    fun track(eventName: String, properties: JSONObject? = null) {
        SensorsDataAPI.sharedInstance().track(eventName, properties)
    }

    fun updateUserId(userId: String?) {
        NedBaseInfoConfig.getInstance().userId = userId
    }

    fun updateParamForAnalytics(key: String, value: Any?) {
        NedBaseInfoConfig.getInstance().params[key] = value
    }

    companion object {
        private val holder by lazy { AnalysisManager() }

        @JvmStatic
        fun getInstance(): AnalysisManager = holder
    }
}
