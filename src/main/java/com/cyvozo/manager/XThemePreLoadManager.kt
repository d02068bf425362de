/*
 * Loads startup data from XThemeRequest calls, caches the results in XThemeDataStoreManager and
 * reports each outcome through an optional CallBack as a success flag plus data. Loading the tab
 * list also downloads tab images through Glide and keeps their local file paths in tabPagFile.
 * Start jump selection filters the returned entries by their frequency rule and records when the
 * chosen one was shown. Later calls read that time back when they filter. The startup report is
 * capped by the shared currentTime counter.
 */
package com.cyvozo.manager

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.cyvozo.bean.XThemeStartJumpBean
import com.cyvozo.ext.debugLog
import com.cyvozo.ext.glidePreload
import com.cyvozo.network.XThemeRequest
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.util.TimeUtil
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.network.ext.request
import com.xy.xframework.base.XBaseApplication
import com.cyvozo.ext.launchCatch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext

object XThemePreLoadManager {

    /**
     * Counts startup report attempts. Once it reaches 2, requestStartUp fails at once without
     * sending a request.
     */
    var currentTime = 0
    /**
     * Maps a tab image URL to the absolute path of its downloaded file. Only loadImageToLocal
     * writes to it.
     */
    var tabPagFile = mutableMapOf<String, String>()

    /**
     * 预加载资源
     */
    fun preloadResource(callback: CallBack? = null) {
        val targetObject = XThemeRequest.getPreloadResource()
        targetObject.request(
            onSuccess = {
                debugLog("preloadResource : " + (it?.size ?: 0))
                XThemeDataStoreManager.preloadRes = it
                callback?.invoke(true, it)
            },
            onError = {
                it.printStackTrace()
                debugLog("preloadResource : error = " + (it.message))
                callback?.invoke(false, null)
            },
        )
    }

    /**
     * 请求全局配置
     */
    fun requestGlobalConfig(callback: CallBack? = null) {
        XThemeRequest.getGlobalConfigInfo().request(
            onSuccess = {
                if (it != null) {
                    XThemeDataStoreManager.globalConfig = it
                    debugLog("requestConfig : " + it)
                }
                callback?.invoke(true, it)
            },
            onError = {
                it.printStackTrace()
                debugLog("request : error = " + (it.message))
                callback?.invoke(false, null)
            },
        )
    }

    fun requestStartUp(callback: CallBack? = null) {
        // For example, the first call moves the counter from 0 to 1 and the second from 1 to 2. A
        // third call returns false here.
        if (currentTime >= 2) {
            callback?.invoke(false, null)
            return
        }
        currentTime++
        val deviceId = XThemeDataStoreManager.deviceUniqueId.ifEmpty {
            val t = DeviceInfo.getDeviceUniqueId(XBaseApplication.application)
            XThemeDataStoreManager.deviceUniqueId = t
            t
        }
        val oaid = DeviceInfo.oaid
        debugLog("deviceUniqueId = ${deviceId} , oaid = $oaid", tag = "requestStartUp")
        val map = hashMapOf<String, String>()
        map["deviceId"] = DeviceInfo.deviceId
        map["clientDeviceUniqueId"] = deviceId
        map["oaid"] = DeviceInfo.oaid
        XThemeRequest.startUp(map).request(
            onSuccess = {
                // The data is the device report's JSON object, read here for its task tip.
                it?.let { s -> JSON.parseObject(s)?.getString("taskTipContent") }?.let { t ->
                    XThemeDataStoreManager.taskTipContent = t
                }
                callback?.invoke(true, it)
            },
            onError = {
                it.printStackTrace()
                debugLog("request : error = " + (it.message))
                callback?.invoke(false, null)
            },
        )
    }

    /**
     * 请求Tab列表
     */
    fun requestTabList(callback: CallBack? = null) {
        val targetObject = XThemeRequest.getTabList()
        targetObject.request(
            onSuccess = {
                if (it?.isNotEmpty() == true) {
                    XThemeDataStoreManager.mainTabList = it
                    // The downloads run in a coroutine on GlobalScope, so they are not tied to any
                    // screen's lifecycle.
                    GlobalScope.launchCatch {
                        it.forEach { tab ->
                            tab.run {
                                // Selected-state images are saved as local files. The unselected
                                // ones are only preloaded through glidePreload.
                                chooseImg.loadImageToLocal()
                                chooseImgDark.loadImageToLocal()
                                unChooseImg?.glidePreload()
                                unChooseImgDark?.glidePreload()
                            }
                        }
                    }
                }
                callback?.invoke(true, it)
            },
            onError = {
                it.printStackTrace()
                debugLog("request : error = " + (it.message))
                callback?.invoke(false, null)
            },
        )
    }

    /**
     * The blocking get() is moved to the IO dispatcher so it does not hold the calling thread.
     */
    private suspend fun String?.loadImageToLocal() {
        val imgUrl = this
        if (imgUrl.isNullOrEmpty()) return
        val file = try {
            withContext(Dispatchers.IO) {
                Glide.with(XBaseApplication.application)
                    .downloadOnly()
                    .load(imgUrl)
                    .priority(Priority.IMMEDIATE).submit()
                    .get()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that stopping the coroutine is not logged as a download
            // failure.
            throw e
        } catch (e: Exception) {
            debugLog("imgUrl = $imgUrl , error = ${e.message}", "requestTabList")
            // When the download fails, the URL gets no entry in tabPagFile.
            return
        }
        debugLog("imgUrl = $imgUrl , absolutePath = ${file.absolutePath}", "requestTabList")
        tabPagFile[imgUrl] = file.absolutePath
    }

    /**
     * 启动页面跳转
     */
    fun startJump(isFirst: String, trackExtendParams: String? = null, callback: CallBack? = null) {
        XThemeRequest.startJump(trackExtendParams, isFirst).request(
            onSuccess = {
                var jumpUrl: String? = null
                if (it?.isNotEmpty() == true) {
                    debugLog("dataList = ${JSON.toJSONString(it)}", tag = "startJump")
                    val dataList = mutableListOf<XThemeStartJumpBean>()
                    // Eligible entries keep their server order, and the first one becomes the jump
                    // target.
                    it.forEach {
                        if (it.isUsed()) {
                            dataList.add(it)
                        }
                    }
                    if (dataList.isNotEmpty()) {
                        jumpUrl = dataList[0].linkUrl
                        // The map is read, updated and assigned back, so the store receives the
                        // new show time. isUsed has already rejected empty ids, so orEmpty does
                        // not yield an empty key here.
                        val startJumpShowTimeList = XThemeDataStoreManager.startJumpShowTimeList
                        startJumpShowTimeList[dataList[0].id.orEmpty()] = System.currentTimeMillis()
                        XThemeDataStoreManager.startJumpShowTimeList = startJumpShowTimeList
                        debugLog("jumpUrl = ${jumpUrl}", tag = "startJump")
                    }
                }
                callback?.invoke(true, jumpUrl)
            },
            onError = {
                it.printStackTrace()
                debugLog("parseExtra : error = ${it.message}", tag = "startJump")
                callback?.invoke(false, null)
            }
        )
    }

    /**
     * 根据频次判断是否展示
     */
    private fun XThemeStartJumpBean.isUsed(): Boolean {
        val id = id
        // An entry without an id is never shown, because its show time could not be recorded.
        if (id.isNullOrEmpty()) return false
        return when (frequency) {
            1, 2 -> true
            3 -> {
                // Frequency 3 means once per day: an entry last shown yesterday passes, one shown
                // today does not, and one never shown passes.
                val time = XThemeDataStoreManager.startJumpShowTimeList[id] ?: return true
                !TimeUtil.isToday(time)
            }
            // Frequency 4 means once ever: any recorded show time blocks the entry. Unknown values
            // are rejected.
            4 -> !XThemeDataStoreManager.startJumpShowTimeList.containsKey(id)
            else -> false
        }
    }
}
