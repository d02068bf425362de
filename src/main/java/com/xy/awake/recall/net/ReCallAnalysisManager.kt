/*
 * Builds analytics events and uploads them asynchronously through a lazily created singleton. Its
 * Retrofit client gets a base URL chosen by dev mode and a logging interceptor switched by
 * XBaseConfig.isWatchLog. pushEvent passes the event name and properties to uploadEvent, which
 * inside a GlobalScope coroutine wraps them with getJsonObject, adding event metadata, SDK
 * details, device details and a new session id, and posts the result through EventApiService.
 * keyConst starts as a default KeyConst, and callers replace it with setKey, because the distinct,
 * device and user ids are read from it when each event is built.
 */
package com.xy.awake.recall.net

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.net.service.EventApiService
import com.xy.awake.recall.utils.NetUtils
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.network.NetworkManager
import com.xy.network.RetrofitClient
import com.xy.network.log.Level
import com.xy.network.log.LoggingInterceptor
import kotlinx.coroutines.GlobalScope
import java.util.Random
import kotlin.LazyThreadSafetyMode

/**
 * 打点分析的网络请求
 */
internal class ReCallAnalysisManager private constructor() {
    private var mRetrofitClient: RetrofitClient
    /**
     * Chosen once when the singleton is constructed, so changing XBaseConfig.isDev later does not
     * move requests.
     */
    private val baseUrl =
        if (XBaseConfig.isDev) {
            "http://localdev.da.nimbus.example"
        } else {
            "https://da.nimbus.example"
        }
    var keyConst: KeyConst

    init {

        val builder = NetworkManager.buildWithBaseUrl(baseUrl)
            .addInterceptor(
                LoggingInterceptor.Builder()
                    .loggable(XBaseConfig.isWatchLog)
                    .setLevel(Level.BASIC) // Level.BASIC或Level.REQUEST_BODY
                    .request("XPush")
                    .response("XPush")
                    .build()
            )
        this.mRetrofitClient = builder
        this.keyConst = KeyConst()
    }

    private fun createSessionId(): String {
        // Padding gives a four-digit suffix: 7 becomes "00007" and then "0007", and 1234 becomes
        // "00001234" and then "1234"; the four-character prefix makes the length always exceed
        // four.
        var session_end_ts =
            "0000" + Random().nextInt(10000)
        if (session_end_ts.length > 4) {
            session_end_ts = session_end_ts.substring(
                session_end_ts.length - 4
            )
        }
        return keyConst.DISTINCT_ID + "_" + System.currentTimeMillis() + "_" + session_end_ts
    }


    /**
     * 封装一些设备信息
     */
    private fun getJsonObject(eventName: String, jsonObject: JSONObject): JSONObject {
        //获取系统时间
        val event_time = System.currentTimeMillis()
        //获取调用位置
        var javaMethod: String? = null
        // javaMethod holds class##method##file##line from the first frame of a fresh stack trace,
        // and stays null when the trace has one frame or fewer.
        val trace = Exception().stackTrace
        if (trace.size > 1) {
            val stack = trace[0]
            val className = stack.className
            val methodName = stack.methodName
            val fileName = stack.fileName
            val lineNumber = stack.lineNumber
            javaMethod = java.lang.String.format(
                "%s##%s##%s##%s",
                className,
                methodName,
                fileName,
                lineNumber
            )
        }
        //big json
        val json = JSONObject()
        json["event_time"] = event_time
        json["type"] = "track"
        json["distinct_id"] = keyConst.DISTINCT_ID
        json["event_code"] = eventName

        //sdk info
        val sdk_info = JSONObject()
        sdk_info["\$sdk"] = "Android"
        sdk_info["\$sdk_version"] = "1.0.1"
        sdk_info["\$sdk_detail"] = javaMethod
        json["sdk_info"] = sdk_info

        val device = DeviceInfo

        //base info
        val base_info = JSONObject()
        base_info["\$os"] = "Android"
        base_info["\$os_version"] = device.getOsVersion()
        base_info["\$manufacturer"] = device.getManufacturer()
        base_info["\$os_firm"] = device.getBrand()
        base_info["\$os_firm_version"] = device.getOsVersion()
        base_info["\$brand"] = device.getBrand()
        base_info["\$app_version"] = XBaseConfig.appVersion
        base_info["\$screen_width"] = XBaseConfig.screenWidth
        base_info["\$screen_height"] = XBaseConfig.screenHeight
        val carrier = device.getCarrier()
        if (!TextUtils.isEmpty(carrier)) {
            base_info["\$carrier"] = carrier
        }
        // A non-blank DEVICE_ID from the key set wins over the one DeviceInfo reports.
        base_info["\$device_id"] =
            if (!keyConst.DEVICE_ID.isNullOrBlank()) keyConst.DEVICE_ID else device.getDeviceId()
        base_info["\$user_id"] = keyConst.USER_ID

        (if (!keyConst.USER_ID.isNullOrBlank()) {
            keyConst.USER_ID // 优先保证真实的用户id
        } else {
            // 如果没用 id， 就随机deviceid
            if (!keyConst.DEVICE_ID.isNullOrBlank()) keyConst.DEVICE_ID else device.getDeviceId()
        }).let { base_info["\$distinct_id"] = it }
        if (!keyConst.DISTINCT_ID.isNullOrBlank()) {
            base_info["biz_distinct_id"] = keyConst.DISTINCT_ID
        }
        base_info["\$user_agent"] = device.getUserAgent()
        base_info["\$model"] = device.getModel()
        base_info["\$esn"] = device.esn
        // Requires XBaseConfig.application to be set; the network type is left out when NetUtils
        // returns null.
        val ntype = NetUtils.networkType(XBaseConfig.application!!)
        if (ntype != null) {
            base_info["\$network_type"] = ntype
        }
        base_info["\$imei"] = device.getImei()
        base_info["\$imsi"] = device.getImei()
        base_info["\$mac"] = device.getMac()
        base_info["\$meid"] = device.getMeid()
        base_info["\$serial"] = device.getSerial()
        base_info["\$android_id"] = device.androidId
        base_info["\$session_id"] = createSessionId()
        json["base_info"] = base_info

        // build data info
        val data_info = JSONObject()
        // Properties are copied key by key into a new object, so the caller's JSONObject is not
        // changed, though nested values are shared.
        for (key in jsonObject.keys) {
            val value = jsonObject[key]
            data_info[key] = value
        }
        json["data_info"] = data_info

        return json
    }


    /**
     * 事件上传
     */
    private fun uploadEvent(
        eventName: String,
        jsonObject: JSONObject,
        reCallBack: ReCallBack<Unit>? = null
    ) {
        // The caller returns at once; the response or error goes to reCallBack when one is given.
        GlobalScope.safeLaunch(launchBlock = {
            val eventApiService = mRetrofitClient.createService(EventApiService::class.java)
            val json = getJsonObject(eventName, jsonObject)
            val response = eventApiService.uploadEvent(json)
            reCallBack?.onSuccess(response)
        }, errorBlock = { reCallBack?.onFail(it) })
    }


    fun pushEvent(
        eventName: String,
        properties: JSONObject,
        reCallBack: ReCallBack<Unit>? = null
    ) {
        uploadEvent(eventName, properties, reCallBack)
    }

    /**
     * [KeyConst] 设置/更新 Key 值
     */
    fun setKey(key: KeyConst) {
        // getJsonObject runs inside the coroutine, so a new key set also applies to events queued
        // but not yet built.
        this.keyConst = key
    }

    companion object {
        /**
         * SYNCHRONIZED lazy initialisation creates a single instance even when first accessed from
         * several threads.
         */
        val instance: ReCallAnalysisManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ReCallAnalysisManager()
        }
    }
}
