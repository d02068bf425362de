/*
 * Lazily created singleton that uploads push device information to the push service. It holds one
 * Retrofit client with a fixed base URL and logging switched by XBaseConfig.isWatchLog.
 * uploadPushDevice sends the given JSON from a GlobalScope coroutine and reports the response or
 * the error to an optional callback.
 */
package com.xy.awake.recall.net

import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.net.bean.CommonResponse
import com.xy.awake.recall.net.service.PushApiService
import com.xy.common.base.XBaseConfig
import com.xy.network.NetworkManager
import com.xy.network.RetrofitClient
import com.xy.network.log.Level
import com.xy.network.log.LoggingInterceptor
import kotlinx.coroutines.GlobalScope
import kotlin.LazyThreadSafetyMode

/**
 * 网络请求工具类
 */
internal class ReCallNetManager private constructor() {
    private var mRetrofitClient: RetrofitClient

    init {
        val builder = NetworkManager.buildWithBaseUrl("https://pushservice-java.nimbus.example")
            .addInterceptor(
                LoggingInterceptor.Builder()
                    .loggable(XBaseConfig.isWatchLog)
                    .setLevel(Level.BASIC) // Level.BASIC或Level.REQUEST_BODY
                    .request("XPush")
                    .response("XPush")
                    .build()
            )
        // Built once per process, since the class is only reachable through the synchronized lazy
        // instance.
        this.mRetrofitClient = builder
    }


    /**
     * 设备信息上报
     */
    fun uploadPushDevice(jsonObject: JSONObject, reCallBack: ReCallBack<CommonResponse>? = null) {
        // The JSON is sent as given, with none of the device envelope that analytics events
        // receive, and the call returns before the upload finishes.
        GlobalScope.safeLaunch(launchBlock = {
            val pushDeviceApiService = mRetrofitClient.createService(PushApiService::class.java)
            val response = pushDeviceApiService.uploadPushDeivce(jsonObject)
            reCallBack?.onSuccess(response)
        }, errorBlock = { reCallBack?.onFail(it) })
    }


    companion object {
        val instance: ReCallNetManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ReCallNetManager()
        }
    }
}
