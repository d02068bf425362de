package com.xy.trackInstall.api

import com.xy.trackInstall.bean.ABTestBaseEntity
import retrofit2.http.GET
import retrofit2.http.HeaderMap

/**
 * AB 实验服务: 按请求头里的应用、用户与设备信息返回实验分组
 */
interface TrackInstallApi {
    @GET("api/abTest/getUserABTestData")
    suspend fun getUserABTestData(@HeaderMap headMap: HashMap<String, String>): ABTestBaseEntity
}
