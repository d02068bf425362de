/*
 * Registry of tagged clients. The LinkedHashMap keeps registration order, so the default is the
 * first tag registered, and registering a tag again keeps its place.
 */
package com.xy.network

/**
 * 按名字取已建好的网络客户端创建接口; 不指定名字时用第一个登记的客户端
 */
object XNetwork {

    private val clients = LinkedHashMap<String, RetrofitClient>()

    @Synchronized
    internal fun register(tag: String, client: RetrofitClient) {
        clients[tag] = client
    }

    @Synchronized
    fun <T> create(service: Class<T>, tag: String? = null): T {
        val client = (if (tag != null) clients[tag] else clients.values.firstOrNull())
            ?: throw IllegalStateException("No network client built" + (tag?.let { " for $it" } ?: ""))
        return client.createService(service)
    }
}
