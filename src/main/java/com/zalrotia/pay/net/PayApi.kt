/*
 * Retrofit suspend endpoints for the pay server: create a prepay order that returns a
 * PrePayResult, report the app-side payment result as a string map, and send an Alipay auth code;
 * each reply is wrapped in XResponse.
 */
package com.zalrotia.pay.net

import com.alibaba.fastjson.JSONObject
import com.zalrotia.pay.PrePayResult
import com.xy.network.XResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PayApi {

    /**
     * 预下单
     */
    @POST("api/pay/prePay")
    suspend fun prePay(@Body jsonBody: JSONObject): XResponse<PrePayResult>

    /**
     * app通知支付结果
     */

    @POST("api/pay/completeOrder")
    suspend fun payResult(@Body map: HashMap<String, String?>): XResponse<Boolean>

    /**
     * 支付宝 授权
     */
    @GET("api/alipayServer/alipayAuthorizedLogin")
    suspend fun authAliLogin(@Query("authCode") authCode: String): XResponse<Boolean>
}
