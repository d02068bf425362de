/*
 * Retries unsuccessful HTTP responses inside an OkHttp chain. After the first proceed, each retry
 * closes the previous response and resolves a channel. It then gets a new signature from
 * HeadInterceptor.getSign using a fresh nonce and timestamp, and proceeds again.
 */
package com.net.camera.network

import com.net.camera.manager.DataStoreManager
import com.xy.common.base.XBaseConfig
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(
    var maxRetry: Int = 3, //最大重试次数
    var retryNum: Int = 0, //已重试次数
): Interceptor{


    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        // Counting starts at retryNum, so with maxRetry 3 and retryNum 0 the chain runs at most
        // four times, while retryNum 3 allows no retries.
        var retryCount = retryNum
        var response = chain.proceed(originalRequest)
        while (!response.isSuccessful&&retryCount<maxRetry) {
            retryCount++
            response.close()

            // custom channel, then tracked channel, then the app's configured channel
            val channel = DataStoreManager.run {
                var channel_ = customTrackChannel
                if (channel_ == "") {
                    channel_ = trackChannel
                }
                if (channel_.isBlank()) {
                    channel_ = XBaseConfig.appChannel ?: ""
                }
                channel_
            }


            val headers = originalRequest.headers
            val nonce =UUID.randomUUID().toString()
            val timestamp = System.currentTimeMillis().toString()
            val sign = HeadInterceptor.getSign(originalRequest, nonce, timestamp,headers["deviceId"],channel)
            // Each attempt is built from the original request, so signature headers from earlier
            // retries never accumulate, and deviceId always comes from the original headers.
            val build = originalRequest.newBuilder()
                .headers(headers)
                .header("timestamp", timestamp)
                .header("nonce", nonce)
                .header("sign", sign)
                .build()
            response = chain.proceed(build)
        }
        return response
    }
}
