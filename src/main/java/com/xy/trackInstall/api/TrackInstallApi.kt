package com.xy.trackInstall.api

import com.xy.trackInstall.bean.ABTestBaseEntity
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface TrackInstallApi {
    /**
     * The A/B groups of this user; who is asking travels in the headers.
     */
    @GET("/api/abtest/user_data")
    suspend fun getUserABTestData(@HeaderMap headMap: Map<String, String>): ABTestBaseEntity
}
