package com.net.camera.network

import com.net.camera.manager.NetServiceManager

/**
 * 以给定的请求体向 url 发送 POST 请求
 */
suspend fun <T : Any> postRequest(url: String, bodyMap: HashMap<String, Any?>) =
    NetServiceManager.getApiService().postRequest<T>(url, bodyMap)
