/*
 * Fetches the module list and the showcase resources for the "playFunctionPage" page, stores the
 * banner image list and the showcase data in DataStoreManager, and puts their images into Glide's
 * disk cache. The two requests run one after another; banner images are then downloaded inline,
 * while upper and lower showcase images are scheduled as async children of the caller's scope,
 * each through preloadResourceImages. A LOAD_PLAY_FUN_DATA event with true is posted each time one
 * showcase item has all its images cached, and once more at the end, even when the responses
 * carried no data.
 */
package com.net.camera.manager

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.cyvozo.bean.XThemeModuleBean
import com.net.camera.MyApplication
import com.net.camera.ext.LiveEventBusKey
import com.net.camera.ext.getBoolean
import com.net.camera.ext.isNull
import com.net.camera.network.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * 预加载玩法页数据，元素
 */
private suspend fun CoroutineScope.preloadFunctionData() {
    try {

        //获取模块数据
        val bannerResponse = Request.getModuleList(pageCode = "playFunctionPage").invoke()
        //获取元素
        val xThemeResponse = Request.resourceShowcase(pageCode = "playFunctionPage").invoke()
        //banner数据
        val bannerData = bannerResponse.data
        if (bannerData?.bannerItem != null) {
            // The list is stored before any download starts, so readers get it even if every
            // banner image fails.
            DataStoreManager.playBanner = bannerData.bannerItem?.appResourceImageVoList
            //预加载banner图片
            bannerData.bannerItem?.appResourceImageVoList?.forEachIndexed { _, item ->
                if (!item.imageUrl.isNull()) {
                    // get() blocks until the file is in the disk cache; a failed image is only
                    // logged, so the remaining banners still load.
                    try {
                        Glide.with(MyApplication.instance)
                            .downloadOnly()
                            .load(item.imageUrl)
                            .priority(Priority.IMMEDIATE)
                            .submit()
                            .get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        //元素数据
        val xThemeData = xThemeResponse.data
        if (xThemeData != null) {
            // The showcase data is held as a one-element list.
            DataStoreManager.playModuleListData = mutableListOf(xThemeData)

            //资源加载回调
            val loadBlock = { allLoadFinish: Boolean ->
                if (allLoadFinish) {
                    getBoolean(LiveEventBusKey.LOAD_PLAY_FUN_DATA).post(true)
                }
            }

            val upList = ArrayList<Deferred<*>>()
            xThemeData.upAppResourceImageList?.forEachIndexed { _, item ->
                if (!item.imageUrl.isNull()) {
                    upList.add(
                        async {
                            upResourceTask(loadBlock, item)
                        }
                    )
                }
                //等待已添加的全部任务
                upList.forEach {
                    // Awaiting inside the loop means that after each item is added, all tasks so
                    // far must finish before the next item is scheduled, so upper items load one
                    // at a time in list order.
                    it.await()
                }
            }


            val downList = ArrayList<Deferred<*>>()
            xThemeData.downAppResourceImageList?.forEachIndexed { _, item ->
                if (!item.imageUrl.isNull()) {
                    downList.add(
                        async {
                            downResourceTask(loadBlock, item)
                        }
                    )
                }
                //等待已添加的全部任务
                downList.forEach {
                    // The same per-item wait as the upper list; lower images also start only after
                    // every upper task has finished.
                    it.await()
                }
            }
        }

        //预加载完成发事件
        getBoolean(LiveEventBusKey.LOAD_PLAY_FUN_DATA).post(true)

    } catch (e: Exception) {
        // A failure in either request or in reading their data ends the preload here, and the
        // final event is not posted.
        e.printStackTrace()
    }
}

/**
 * Puts the images of one upper showcase item into Glide's disk cache; [loadBlock] gets true when
 * all of them loaded.
 */
private fun upResourceTask(loadBlock: (Boolean) -> Unit, item: XThemeModuleBean) =
    loadBlock(preloadResourceImages(item))

/**
 * The same for one lower showcase item.
 */
private fun downResourceTask(loadBlock: (Boolean) -> Unit, item: XThemeModuleBean) =
    loadBlock(preloadResourceImages(item))

/**
 * Tries imageUrl and then imageUrl2, skipping those isNull flags; all() stops at the first
 * failure, so if imageUrl fails, imageUrl2 is never downloaded and the result is false, while an
 * item with no usable URL gives true.
 */
private fun preloadResourceImages(item: XThemeModuleBean): Boolean =
    listOf(item.imageUrl, item.imageUrl2).filter { !it.isNull() }.all { url ->
        try {
            Glide.with(MyApplication.instance).downloadOnly().load(url)
                .priority(Priority.IMMEDIATE).submit().get()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
