/*
 * Retrofit endpoint posting a JSON event body to the recall path.
 */
package com.xy.awake.recall.net.service

import com.alibaba.fastjson.JSONObject

import retrofit2.http.Body
import retrofit2.http.POST

interface EventApiService {

    @POST("/recall")
    suspend fun uploadEvent(@Body jsonBody: JSONObject)

}
