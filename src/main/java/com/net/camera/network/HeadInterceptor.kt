/*
 * Adds a fixed set of headers to each OkHttp request passing through and signs them. intercept
 * asks commonHead for the header map, which gathers app config, device, login and ad-tracking
 * values and then calls getSign with a fresh nonce and a millisecond timestamp. getSign builds a
 * sorted map from many of the same values, adds the URL query and JSON body, and hashes the result
 * with the app secret. After the headers are added, addRemoteParam may append an extend_param
 * query value for the current activity. deviceId and trackChannel are cached on the instance and
 * reused across requests.
 */
package com.net.camera.network

import android.net.Uri
import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.net.camera.manager.AppManager
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.UserManager
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.xframework.extensions.getMD5
import com.xy.xframework.lifecycle.ActivityManager

import java.nio.charset.Charset
import java.util.TreeMap
import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

class HeadInterceptor : Interceptor {
    /**
     * Filled from DeviceInfo on the first request and reused after that, so the header and the
     * sign always carry the same value.
     */
    var deviceId: String? = null
    /**
     * Stays blank until a non-blank channel is found, then keeps that value for later requests
     * instead of reading it again.
     */
    var trackChannel: String = ""

    private fun commonHead(request: Request): Map<String, String?> {
        val appConfig = XBaseConfig
        // A linked map keeps insertion order, so the headers are added in the order they are
        // written below.
        val hashMap = linkedMapOf<String, String?>()
        hashMap["appKey"] = appConfig.appKey ?: ""
        hashMap["appPackage"] = appConfig.appPackage
        hashMap["appVersion"] = appConfig.appVersion
        hashMap["clientChannel"] = appConfig.appChannel ?: ""
        hashMap["ab-exp"] = appConfig.abExp ?: ""
        hashMap["ab-isol"] = appConfig.abIsol ?: ""
        hashMap["platform"] = "android"
        // device info
        val deviceInfo = DeviceInfo
        hashMap["clientSystemVersion"] = deviceInfo.osVersion
        hashMap["clientModel"] = deviceInfo.model
        hashMap["clientCurrentPage"] = AppManager.activityPageCode
        if (deviceId == null) {
            deviceId = deviceInfo.deviceId
        }
        hashMap["deviceId"] = deviceId ?: ""
        hashMap["oaId"] = deviceInfo.oaid
        // user info
        val deviceStore = DataStoreManager// uuid
        hashMap["clientDeviceUniqueId"] = deviceStore.deviceUniqueId
        val userManager = UserManager// is login?
        // Logged-out requests send the literal "anonymous". getSign applies the same rule, so the
        // header and the signed value match.
        hashMap["uaToken"] = if (userManager.isLogin()) userManager.getUserToken() else "anonymous"
        hashMap["uaUserId"] = userManager.getUserID()

        val themeStore = XThemeDataStoreManager
        hashMap["mapingFlag"] = if (themeStore.trackSuccess) "1" else "0"
        hashMap["adPlatform"] = themeStore.trackAdPlatform
        hashMap["advertiserId"] = themeStore.trackAdvertiserId
        hashMap["adCampaignId"] = themeStore.trackAdCampaignId
        hashMap["adCreativeId"] = themeStore.trackAdCreativeId

        // Uses customTrackChannel when it is not the empty string, otherwise the stored
        // trackChannel. If both are blank, appChannel is used below. Example: custom "" and stored
        // "x" gives "x".
        if (trackChannel.isBlank()) {
            trackChannel = if (deviceStore.customTrackChannel == "") deviceStore.trackChannel
            else deviceStore.customTrackChannel
        }
        if (trackChannel.isBlank()) {
            trackChannel = appConfig.appChannel ?: ""
            hashMap["channel"] = trackChannel
        } else {
            hashMap["channel"] = trackChannel
        }

        // Each request gets a new nonce and timestamp. The same pair is passed into getSign, so
        // the header values and the signed values are identical.
        val nonce = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis().toString()
        hashMap["timestamp"] = timestamp
        hashMap["nonce"] = nonce
        hashMap["sign"] = getSign(request, nonce, timestamp, deviceId, trackChannel)
        return hashMap
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        request.url.toUri()
        val headParams = commonHead(request)
        val requestNew = request.newBuilder()
        // Entries whose value is null are skipped rather than sent as headers.
        headParams.keys.forEach { key ->
            headParams[key]?.let { value ->
                requestNew.addHeader(key, value)
            }
        }
        // Works from the original request, so the sign computed above does not cover any
        // extend_param added here.
        addRemoteParam(request, requestNew)
        return chain.proceed(requestNew.build())
    }

    private fun addRemoteParam(request: Request, requestNew: Request.Builder) {
        try {
            // When no activity is current, the URL is left unchanged.
            val topActivity = ActivityManager.currentActivity
            topActivity?.let {
                // The stored value is looked up by the activity's simple class name.
                val extendParam = DataStoreManager.readExtendParam(it::class.java.simpleName)
                val extendParamName = "extend_param"
                //如果存在自定义“extend_param”的不覆盖
                if (!extendParam.isNullOrEmpty() && request.url.queryParameter(extendParamName) == null) {
                    val newUri = request.url.newBuilder().addQueryParameter(extendParamName, extendParam).build()
                    requestNew.url(newUri)
                    Log.d("RemoteParamManager", "uri = $newUri")
                } else {
                    Log.d("RemoteParamManager", "uri = ${request.url}")
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        /**
         * 普通签名：
         * 公共参数 + 请求参数 + AppSecret upper
         */
        fun getSign(
            request: Request,
            random: String,
            time: String,
            deviceId: String?,
            trackChannel: String
        ): String {
            // 自定义的拼接方法
            val map = TreeMap<String, Any?>()
            val appConfig = XBaseConfig
            map["appKey"] = appConfig.appKey ?: ""
            map["appPackage"] = appConfig.appPackage
            map["appVersion"] = appConfig.appVersion ?: ""
            map["deviceId"] = deviceId ?: ""
            map["platform"] = "android"
            map["clientChannel"] = appConfig.appChannel ?: ""
            val userManager = UserManager// is login?
            map["uaToken"] = if (userManager.isLogin()) userManager.getUserToken() else "anonymous"
            map["uaUserId"] = userManager.getUserID()
            if (trackChannel.isBlank()) {
                map["channel"] = appConfig.appChannel ?: ""
            } else {
                map["channel"] = trackChannel
            }
            map["nonce"] = random
            map["timestamp"] = time
            // Query values are put after the common fields, so a query key with the same name
            // replaces the common value. Body keys below replace both.
            val uriParams = getQueryParameters(request)
            uriParams?.let {
                if (uriParams.isNotEmpty()) {
                    uriParams.keys.forEach { key ->
                        uriParams[key]?.let { value ->
                            map[key] = value
                        }
                    }
                }
            }
            val bodyContent = getBodyContent(request)
            if (!bodyContent.isNullOrEmpty()) {
                // malformed body JSON is ignored for signing
                val bodyParams: Map<String, Any>? = try {
                    if (bodyContent.isNotBlank()) {
                        // Only a top-level JSON object is read. Nested values end up in the signed
                        // string through their string form.
                        JSON.parseObject(bodyContent, object : TypeReference<Map<String, Any>>() {})
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                bodyParams?.let {
                    bodyParams.forEach { (key, value) ->
                        map[key] = value
                        Log.d("getBodyContent", "key = $key, value =  $value")
                    }
                }
            }
            // Keys go in ascending string order and null values are left out, e.g.
            // "appKey=a&appPackage=p&...&timestamp=1700" followed directly by the app secret
            // before hashing.
            val keys = map.keys.toTypedArray()
            // TreeMap keys already come out in ascending order, and this sort keeps that same
            // order.
            keys.sort()
            var sbParams = StringBuilder()
            keys.forEach { key ->
                if (map[key] != null) {
                    sbParams.append(key).append("=").append(map[key]).append("&")
                }
            }
            var params: String = sbParams.toString()
            // Drops the trailing '&' left by the loop.
            params = params.substring(0, sbParams.length - 1)
            params += AppManager.getAppSecret()
            return params.getMD5(true)
        }

        /**
         * Android Uri gives one decoded value per name, the first one when a name repeats. A parse
         * failure returns null, and the query is then left out of the sign.
         */
        private fun getQueryParameters(request: Request): Map<String, String?>? {
            return try {
                val parameters: MutableMap<String, String?> =
                    mutableMapOf<String, String?>()
                val uri: Uri = Uri.parse(request.url.toString())
                for (key in uri.queryParameterNames) {
                    parameters[key] = uri.getQueryParameter(key)
                }
                parameters
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Copies the body into a buffer and reads it in the content type's charset, falling back
         * to UTF-8. Returns null when there is no body, when there is no content type, or on any
         * error.
         */
        private fun getBodyContent(request: Request): String? {
            try {
                val requestBody = request.body
                val buffer = Buffer()
                requestBody?.writeTo(buffer)
                val contentType = requestBody?.contentType()
                val charset = contentType?.charset(Charset.forName("UTF-8"))
                charset?.let {
                    return buffer.readString(charset)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
