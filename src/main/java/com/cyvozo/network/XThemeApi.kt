/*
 * Declares the Retrofit service for the theme backend: each suspend method sends one HTTP request
 * and returns the decoded reply wrapped in XResponse. Annotated paths are relative to the Retrofit
 * base URL, while @Url methods take the address from the caller. No state is held here.
 */
package com.cyvozo.network

import com.cyvozo.bean.XThemeAgreement
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.bean.XThemeOperationProtocolBean
import com.cyvozo.bean.XThemePreloadResourcesBean
import com.cyvozo.bean.XThemeStartJumpBean
import com.cyvozo.bean.XThemeTabBean
import com.xy.network.XResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface XThemeApi {
    @GET("api/appDevice/getPreloadResource")
    suspend fun getPreloadResource(): XResponse<XThemePreloadResourcesBean>

    @GET("api/resourceData/footerNavigationData")
    suspend fun getTabList(): XResponse<List<XThemeTabBean>>

    /**
     * The map is sent as the request body, encoded by the Retrofit instance's converter, and the
     * reply body comes back as a plain string.
     */
    @POST("api/appDevice/deviceReportV2")
    suspend fun startUp(@Body map: HashMap<String, String>): XResponse<String>

    @POST("api/appDevice/attributeBizV2")
    suspend fun startJump(@Body map: HashMap<String, String?>): XResponse<List<XThemeStartJumpBean>>

    @GET("api/sysConfig/getUrlConfigList")
    suspend fun getAgreementList(): XResponse<List<XThemeAgreement>>

    @GET("api/globalConfig/getConfigInfo")
    suspend fun getConfigInfo(): XResponse<String>

    /**
     * Retrofit omits a query parameter whose value is null, so leaving extendParams null sends
     * only effectPage.
     */
    @GET("api/moduleFloatConfig/getOpenFloatList")
    suspend fun getOpenFloatList(
        @Query("effectPage") pageCode: String,
        @Query("extendParams") extendParams: String? = null
    ): XResponse<List<XThemeFloatBean>>

    /**
     * The nullable return type lets a reply without a body come back as null instead of failing
     * the call.
     */
    @GET("api/dialogData/getDialogData")
    suspend fun getOperationDialog(
        @Query("pageCode") pageCode: String,
        @Query("positionCode") positionCode: String,
        @Query("extendParams") extendParams: String? = null
    ): XResponse<XThemeOperationData>?

    // Requests by a caller's url: the bean is named here, as Retrofit can't read a method's type
    // variable, and it refuses a null query map
    @GET
    suspend fun getOperationDialog(
        @Url url: String,
        @QueryMap queryMap: MutableMap<String, Any>
    ): XResponse<XThemeOperationData>

    @GET
    suspend fun requestOperationProtocol(@Url url: String): XResponse<XThemeOperationProtocolBean>

    // Custom request without baseUrl
    @GET
    suspend fun <T> getRequest(
        @Url url: String,
        @QueryMap queryMap: MutableMap<String, Any>? = null
    ): XResponse<T>

    @POST
    suspend fun <T> postRequest(
        @Url url: String,
        @Body bodyMap: MutableMap<String, Any>? = null
    ): XResponse<T>
}
