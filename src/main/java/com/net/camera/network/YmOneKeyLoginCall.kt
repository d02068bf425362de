/*
 * Wraps the token in a fastjson object under umToken, then calls ymOneKeyLogin.
 */
package com.net.camera.network

import com.alibaba.fastjson.JSONObject
import com.net.camera.manager.NetServiceManager

suspend fun ymOneKeyLoginCall(token:String) = NetServiceManager.apiService.ymOneKeyLogin(JSONObject().apply {
    put("umToken",token)
})
