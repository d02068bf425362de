/*
 * Holds the interceptors for one base URL and builds the Retrofit on demand, caching it until an
 * interceptor is added. The URL-rewriting interceptor goes first, so interceptors added here see
 * the rewritten URL.
 */
package com.xy.network

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * 一个服务地址的Retrofit: 先加拦截器, 第一次 createService 时建好客户端
 */
class RetrofitClient(val baseUrl: String, val tag: String? = null) {

    private val interceptors = mutableListOf<Interceptor>()

    private var retrofit: Retrofit? = null

    fun addInterceptor(interceptor: Interceptor): RetrofitClient {
        synchronized(this) {
            interceptors.add(interceptor)
            // Clearing the cache makes the next createService rebuild with the new list; services
            // created earlier keep the old client.
            retrofit = null
        }
        return this
    }

    fun <T> createService(service: Class<T>): T = getRetrofit().create(service)

    /**
     * Shares the lock of addInterceptor, so the list cannot change while it is copied into a
     * client.
     */
    @Synchronized
    private fun getRetrofit(): Retrofit = retrofit ?: Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            // the base-URL setting, read at each request
            .addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(request.newBuilder().url(NetworkManager.resolveUrl(request.url.toString())).build())
            }
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build())
        .addConverterFactory(Retrofit2ConverterFactory.create())
        .build()
        .also { retrofit = it }
}
