/*
 * Stores newly fetched tab data, preloads the tab icons when needed, and then continues the start
 * flow by handing "business" to the callback.
 */
package com.net.camera.manager

import android.util.Log
import com.net.camera.bean.TabBean
import com.net.camera.ext.launchIOCatch
import kotlinx.coroutines.GlobalScope

fun requestTabListResult(data: List<TabBean>?, callback: ((String) -> Unit)? = null) {
    if (!data.isNullOrEmpty() && data.size > 0) {
        val orignalTabData = DataStoreManager.mainTabList
        DataStoreManager.mainTabList = data
        Log.d("monitor", "@18 获取到首页tab数据")
        // Icons are preloaded only when no tab list was stored before. Replacing an existing list
        // or receiving no data continues straight away.
        if (orignalTabData.isEmpty()) {
            GlobalScope.launchIOCatch(
                doOnCatch = { callback?.invoke("business") },
                block = { loadTabIcons(data, callback) })
        } else {
            callback?.invoke("business")
        }
    } else {
        callback?.invoke("business")//服务器没有数据，仍然需要继续走之前的流程
    }
}
