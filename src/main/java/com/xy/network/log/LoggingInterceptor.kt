/*
 * Logs the request before sending it and the response after it with android.util.Log, at the
 * detail the Builder set, then returns the response unchanged. A NONE level or a non-loggable
 * builder skips all logging.
 */
package com.xy.network.log

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * 请求日志: 打印请求与响应(按 Level 决定是否带头和内容)
 */
class LoggingInterceptor private constructor(private val builder: Builder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!builder.isLoggable || builder.level == Level.NONE) return chain.proceed(request)
        val start = System.nanoTime()
        val requestLog = StringBuilder("--> ${request.method} ${request.url}")
        if (builder.level == Level.HEADERS || builder.level == Level.BODY) requestLog.append("\n").append(request.headers)
        if (builder.level == Level.BODY) {
            // Copies the whole request body into memory to print it as UTF-8.
            request.body?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8().let { requestLog.append("\n").append(it) } }
        }
        Log.i(builder.requestTag, requestLog.toString())
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.e(builder.responseTag, "<-- HTTP FAILED: $e")
            // The failure is logged and then rethrown, so the caller still sees it.
            throw e
        }
        // Converts nanoseconds to milliseconds: 250000000 ns gives 250 ms.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        val responseLog = StringBuilder("<-- ${response.code} ${response.request.url} (${tookMs}ms)")
        if (builder.level == Level.HEADERS || builder.level == Level.BODY) responseLog.append("\n").append(response.headers)
        // peekBody reads at most 1 MiB without consuming the body, so the caller can still read
        // the full response.
        if (builder.level == Level.BODY) responseLog.append("\n").append(response.peekBody(1024 * 1024).string())
        Log.i(builder.responseTag, responseLog.toString())
        return response
    }

    class Builder {
        internal var isLoggable = true
        /**
         * The defaults are logging on, BASIC level, and the tags Request and Response.
         */
        internal var level = Level.BASIC
        internal var requestTag = "Request"
        internal var responseTag = "Response"

        fun loggable(loggable: Boolean) = apply { isLoggable = loggable }

        fun setLevel(level: Level) = apply { this.level = level }

        fun request(tag: String) = apply { requestTag = tag }

        fun response(tag: String) = apply { responseTag = tag }

        fun build() = LoggingInterceptor(this)
    }
}
