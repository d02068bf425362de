/*
 * Caches the images listed in a PreloadResourcesBean and records web pages to preload later. After
 * a null check, the work is handed to launchIOCatch on GlobalScope. Each image is downloaded into
 * Glide's disk cache and its local path is saved in XThemeManger.imgCacheFile under its URL. Then
 * each web URL becomes a WebPreload entry merged into the map held by DataStoreManager.webPreload.
 */
package com.net.camera.manager

import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.net.camera.MyApplication
import com.net.camera.bean.PreloadResourcesBean
import com.net.camera.bean.WebPreload
import com.net.camera.ext.getRouterParams
import com.net.camera.ext.launchIOCatch
import com.cyvozo.manager.XThemeManger
import com.xy.common.ext.debugLog
import kotlinx.coroutines.GlobalScope

suspend fun preloadResource(preloadData: PreloadResourcesBean?) {
    // A null bean means there is nothing to preload.
    if (preloadData == null) {
        return
    }
    Log.d("monitor", "@21 获取到预加载资源数据")
    GlobalScope.launchIOCatch {
        //图片预加载
        preloadData.preloadImgList?.forEach { url ->
            if (url != null) {
                try {
                    val cacheFile = Glide.with(MyApplication.instance)
                        .downloadOnly()
                        .load(url)
                        .priority(Priority.IMMEDIATE)
                        .submit()

                    // Other code can look up the cached file path by URL; a failed download leaves
                    // no entry and only logs a warning.
                    XThemeManger.imgCacheFile[url] = cacheFile.get().absolutePath
                    Log.d("preloadResource", "URL = $url, file = ${cacheFile.get().absolutePath}")
                } catch (e: Exception) {
                    Log.w("preloadResource", "URL = $url, download failed", e)
                }
            }
        }
        Log.d("monitor", "@22 预加载资源图片预加载完成")
        //网页预加载
        if (!preloadData.webUrlList.isNullOrEmpty()) {
            //获取缓存
            val cacheWebMap = DataStoreManager.webPreload.toMutableMap()
            preloadData.webUrlList!!.forEach {
                //跳过空url
                if (it.isNullOrEmpty()) {
                    return@forEach
                }
                debugLog(msg = "预加载网址 url = $it", tag = "preWebView")
                // URLs starting with "aicamera" carry the page address in their "url" parameter;
                // that address, not the router URL, becomes the key.
                if (it.startsWith("aicamera")){
                    //解析url
                    val cacheParams = getRouterParams(it)
                    val cacheUrl = cacheParams["url"]
                    if (!cacheUrl.isNullOrEmpty()){
                        debugLog(msg = "预加载网址解析后 url = $cacheUrl", tag = "preWebView")
                        // An existing entry is never replaced, so its delayTime stays as first
                        // stored.
                        if (cacheWebMap[cacheUrl] == null) {
                            val cache = WebPreload().apply {
                                url = cacheParams["url"]
                                // delayTime falls back to 5 when the bean gives none.
                                delayTime = preloadData.delayLoadTime ?: 5
                            }
                            cacheWebMap[cacheUrl] = cache
                        }
                    }
                }else{
                    //未缓存，缓存数据
                    if (cacheWebMap[it] == null) {
                        val cache = WebPreload().apply {
                            url = it
                            delayTime = preloadData.delayLoadTime ?: 5
                        }
                        cacheWebMap[it] = cache
                    }
                }
            }
            // Written back only when webUrlList is non-empty, so an empty or null list leaves the
            // stored map unchanged.
            DataStoreManager.webPreload = cacheWebMap
        }
    }
}
