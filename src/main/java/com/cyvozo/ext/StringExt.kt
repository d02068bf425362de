/*
 * String helpers for URLs: reading size query parameters, null-like checks, path suffix tests,
 * parsing and appending query parameters, and adding parameters to both a route and the H5 url it
 * carries. The @JvmName wrappers give Java callers plain static functions.
 */
package com.cyvozo.ext

import android.net.Uri
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * 获取地址中的宽高参数（width/w、height/h），缺失为 -1
 */
fun String?.decodeArray(): IntArray {
    val array = intArrayOf(-1, -1)
    if (isNullOrBlank()) return array
    try {
        val uri = Uri.parse(this)
        // Full names win over short ones, so "?w=10&width=20" gives 20; a non-numeric value counts
        // as missing.
        array[0] = uri.getQueryParameter("width")?.toIntOrNull() ?: uri.getQueryParameter("w")?.toIntOrNull() ?: -1
        array[1] = uri.getQueryParameter("height")?.toIntOrNull() ?: uri.getQueryParameter("h")?.toIntOrNull() ?: -1
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return array
}

@JvmName("decodeArrayOf")
fun decodeArray(url: String?): IntArray = url.decodeArray()

/**
 * 为空或为字符串 "null"
 */
fun String?.isNull(): Boolean = isNullOrBlank() || trim() == "null"

@JvmName("isNullOf")
fun isNull(text: String?): Boolean = text.isNull()

/**
 * 为空、"null" 或 "0"
 */
fun String?.isNullOrZero(): Boolean = isNull() || this?.trim() == "0"

val String?.isPagUrl: Boolean
    get() = urlPathEndsWith(".pag")

@JvmName("isPagUrlOf")
fun isPagUrl(url: String?): Boolean = url.isPagUrl

val String?.isWebpUrl: Boolean
    get() = urlPathEndsWith(".webp")

private fun String?.urlPathEndsWith(suffix: String): Boolean {
    if (isNullOrBlank()) return false
    return try {
        // Only the path is checked, so "a.pag?x=1" matches but "a?f=b.pag" does not.
        Uri.parse(this).path?.endsWith(suffix) == true
    } catch (e: Exception) {
        false
    }
}

/**
 * 解析 "a=1&b=2"（或带 ? 的地址）中的参数，空时返回 null
 */
fun String?.getUrlParams(): MutableMap<String, Any>? {
    if (isNullOrBlank()) return null
    // Without a '?', the whole string is taken as the query, so "a=1&b=2" and "x?a=1" both parse.
    val query = substringAfter('?')
    val map = linkedMapOf<String, Any>()
    query.split('&').forEach { pair ->
        val index = pair.indexOf('=')
        // Pairs without '=' or with an empty key are skipped; a pair whose decoding fails is
        // logged and dropped.
        if (index > 0) {
            try {
                map[URLDecoder.decode(pair.substring(0, index), "UTF-8")] =
                    URLDecoder.decode(pair.substring(index + 1), "UTF-8")
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }
    // An input with no usable pair returns an empty map, not null.
    return map
}

@JvmName("getUrlParamsOf")
fun getUrlParams(url: String?): MutableMap<String, Any>? = url.getUrlParams()

/**
 * 拼接参数（值经 URL 编码，null 值跳过）
 */
fun String.addParams(params: Map<String, *>?): String {
    if (params.isNullOrEmpty()) return this
    val sb = StringBuilder(this)
    var separator = if (contains('?')) "&" else "?"
    // Example: "a?" plus {k=v} gives "a?k=v", and "a?x=1" gives "a?x=1&k=v".
    if (endsWith("?") || endsWith("&")) separator = ""
    params.forEach { (key, value) ->
        if (value != null) {
            sb.append(separator).append(key).append('=').append(URLEncoder.encode(value.toString(), "UTF-8"))
            separator = "&"
        }
    }
    return sb.toString()
}

/**
 * 路由专用：给路由中的 h5 地址（url 参数）拼接 h5 参数，再给路由拼接路由参数
 */
fun String.addRouterParam(h5Parameter: Map<String, *>? = null, routerParameter: Map<String, *>? = null): String {
    val uri = Uri.parse(this)
    val h5Url = uri.getQueryParameter("url")
    // The route is rebuilt only when it has a url parameter and h5 parameters are given; its other
    // query values are copied unchanged.
    val url = if (h5Url != null && !h5Parameter.isNullOrEmpty()) {
        val builder = uri.buildUpon().clearQuery()
        uri.queryParameterNames.forEach { name ->
            builder.appendQueryParameter(name, if (name == "url") h5Url.addParams(h5Parameter) else uri.getQueryParameter(name))
        }
        builder.build().toString()
    } else {
        this
    }
    // Router parameters are appended last, outside the encoded url value.
    return url.addParams(routerParameter)
}
