package com.xy.analytics.sdk

import com.xy.analytics.sdk.extension.NedBaseInfoConfig
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.network.NetworkManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * 埋点事件发送: 每个事件加上公共信息后以JSON POST 到事件服务器
 */
class SensorsDataAPI private constructor() {

    /** 事件服务器地址 */
    var serverUrl: String = DEFAULT_SERVER_URL

    private val client: OkHttpClient by lazy { OkHttpClient() }

    @JvmOverloads
    fun track(eventName: String, properties: JSONObject? = null) {
        val event = buildEvent(eventName, properties)
        val url = NetworkManager.resolveUrl(serverUrl)
        val request = Request.Builder()
            .url(url)
            .post(event.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        try {
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (XBaseConfig.isWatchLog) e.printStackTrace()
                }

                override fun onResponse(call: Call, response: Response) {
                    response.close()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun buildEvent(eventName: String, properties: JSONObject?): JSONObject {
        val config = NedBaseInfoConfig.getInstance()
        val baseInfo = JSONObject()
        baseInfo.put("\$os", "Android")
        baseInfo.put("\$os_version", DeviceInfo.osVersion)
        baseInfo.put("\$brand", DeviceInfo.brand)
        baseInfo.put("\$model", DeviceInfo.model)
        baseInfo.put("\$app_version", XBaseConfig.appVersion)
        baseInfo.put("\$channel", XBaseConfig.appChannel ?: "")
        baseInfo.put("\$screen_width", XBaseConfig.screenWidth)
        baseInfo.put("\$screen_height", XBaseConfig.screenHeight)
        baseInfo.put("\$device_id", DeviceInfo.deviceId)
        baseInfo.put("\$user_id", config.userId ?: "")
        baseInfo.put("\$distinct_id", config.userId?.takeIf { it.isNotBlank() } ?: DeviceInfo.deviceId)
        baseInfo.put("\$session_id", config.sessionId)
        baseInfo.put("event_source", config.eventSource ?: "")
        baseInfo.put("resource_id", config.resourceId ?: "")
        baseInfo.put("resource_name", config.resourceName ?: "")
        config.params.forEach { (key, value) -> baseInfo.put(key, value) }
        val json = JSONObject()
        json.put("event_time", System.currentTimeMillis())
        json.put("type", "track")
        json.put("event_code", eventName)
        json.put("app_key", XBaseConfig.appKey ?: "")
        json.put("base_info", baseInfo)
        json.put("data_info", properties ?: JSONObject())
        return json
    }

    companion object {
        /** 数据分析服务的事件接口, 与推送召回的事件服务同一个主机 */
        const val DEFAULT_SERVER_URL = "https://da.nimbus.example/track"

        private val holder by lazy { SensorsDataAPI() }

        @JvmStatic
        fun sharedInstance(): SensorsDataAPI = holder
    }
}
