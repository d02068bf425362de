/*
 * Picks the first usable landing-page entry from a start-jump list and records when it is about to
 * be shown. It then reports the entry's link to the callback and starts preloading its images and
 * videos. Nothing happens when the list is null or empty, when no entry passes the usage check, or
 * when the first usable entry has no link.
 */
package com.net.camera.manager

import android.util.Log
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.net.camera.MyApplication
import com.net.camera.bean.StartJumpBean
import com.net.camera.ext.glidePreload
import com.net.camera.ext.getRouterParams
import com.net.camera.util.ProxyCacheServer
import com.xy.common.ext.debugLog

fun handleStartJumpList(data: List<StartJumpBean>?, callback: ((String) -> Unit)? = null) {
    if (data.isNullOrEmpty()) {
        return
    }
    val startJumpList = mutableListOf<StartJumpBean>()
    "dataList = ${JSON.toJSONString(data)}".debugLog("startJump")
    Log.d("monitor", "@14 获取到落地页地址")
    data.forEach { startJumpBean ->
        if (PrepareLoadManager.isUsed(startJumpBean)) {
            startJumpList.add(startJumpBean)
        }
    }
    if (startJumpList.isEmpty()) {
        return
    }


    val jumpUrl = startJumpList.getOrNull(0)?.linkUrl
    if (jumpUrl.isNullOrBlank()) {
        return
    }
    //将该条广告记录到缓存中即将展示
    val showTimeList = DataStoreManager.startJumpShowTimeList
    // The show time is stored under the entry id, and the whole map is reassigned to the store
    // property.
    showTimeList[startJumpList.getOrNull(0)?.id ?: ""] = System.currentTimeMillis()
    DataStoreManager.startJumpShowTimeList = showTimeList
    "jumpUrl = ${jumpUrl}".debugLog("startJump")
    // The callback receives a single string made of trackInstall@ followed by the link.
    callback?.invoke("trackInstall@${jumpUrl}")

    // For web routes, the url parameter is only logged.
    if (RouterManager.isWebRouter(jumpUrl)) {
        val map = getRouterParams(jumpUrl)
        "url= ${map["url"]}".debugLog("startJump")
    }

    startJumpList.getOrNull(0)?.preloadImgUrl?.forEach { it.glidePreload() }
    startJumpList.getOrNull(0)?.preloadVideoUrl?.forEach {
        // Videos already in the proxy cache are skipped. The others are downloaded through their
        // proxy URL, and the returned future is not awaited.
        if (!ProxyCacheServer.proxy.isCached(it)) {
            Glide.with(MyApplication.getInstance())
                .downloadOnly()
                .load(ProxyCacheServer.proxy.getProxyUrl(it))
                .priority(Priority.IMMEDIATE)
                .submit()
        }
    }
}
