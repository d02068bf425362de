/*
 * Fetches the video detail for the sourceId router parameter held in the receiver string. When
 * that detail has a resUrl, a coroutine started by launchIOCatch on GlobalScope reads the whole
 * stream from the URL returned by ProxyCacheServer.proxy.j and throws the bytes away.
 */
package com.net.camera.ui.source

import com.net.camera.ext.launchIOCatch
import com.net.camera.ext.request
import com.net.camera.ext.routerParams
import com.net.camera.network.Request
import com.net.camera.util.ProxyCacheServer
import com.xy.common.ext.debugLog
import java.net.URL
import kotlinx.coroutines.GlobalScope

//预加载视频：通过代理缓存读取整个视频流
fun String.sourceIdVideoPreCache(){
    // The cast accepts a missing key, so a null sourceId is still passed to the request.
    val sourceId = this.routerParams["sourceId"] as String?
    Request.getArtDataVideoDetail(sourceId).request(false) {
        it?.let {
            it.resUrl?.let { url ->
                GlobalScope.launchIOCatch {
                    debugLog("提前加载视频", "@@")
                    val proxyUrl = ProxyCacheServer.proxy.j(url)
                    val conn = URL(proxyUrl).openConnection()
                    val dis = conn.inputStream
                    try {
                        // Reads in chunks of 8192 bytes (1024 shifted left by 3).
                        val buf = ByteArray(1024 shl 3)
                        // The loop runs until read returns -1 at the end of the stream. Only the
                        // reading matters, so the loop body is empty.
                        while (dis.read(buf) >= 0) {
                        }
                    } finally {
                        // Closing in finally releases the stream even when a read throws.
                        dis.close()
                    }
                }
            }
        }
    }
}

/**
 * Without a distinct JVM name, this overload and the extension function would both compile to the
 * same static method taking one String.
 */
@JvmName("sourceIdVideoPreCacheOf")
fun sourceIdVideoPreCache(sourceId: String) = sourceId.sourceIdVideoPreCache()
