/*
 * Creates RetrofitClient instances and rewrites request URLs. RetrofitClient calls resolveUrl on
 * every request, so a change to the override takes effect without rebuilding any client.
 */
package com.xy.network

import com.xy.common.base.XBaseConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * 建立各服务地址的网络客户端。
 * XBaseConfig.baseUrlOverride(或系统属性 xy.network.baseUrl)有值时, 代码中所有地址的协议、主机与端口都换成它,
 * 路径不变; 没有时用代码自己的地址。
 */
object NetworkManager {

    fun buildWithBaseUrl(baseUrl: String, tag: String? = null): RetrofitClient {
        val client = RetrofitClient(baseUrl, tag)
        if (tag != null) XNetwork.register(tag, client)
        return client
    }

    /** 按设置换掉地址的服务器部分, 例如 https://da.nimbus.example/track -> http://127.0.0.1:8080/track */
    fun resolveUrl(url: String): String {
        // An override or URL that does not parse leaves the URL unchanged. An override without an
        // explicit port gets its scheme's default port.
        val override = XBaseConfig.baseUrlOverride?.toHttpUrlOrNull() ?: return url
        val original = url.toHttpUrlOrNull() ?: return url
        return original.newBuilder()
            .scheme(override.scheme)
            .host(override.host)
            .port(override.port)
            .build()
            .toString()
    }
}
