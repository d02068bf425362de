/*
 * Preloads the icons for every tab in parallel and calls back with "business" only after all of
 * them have finished. Each tab queues two jobs, one for its normal icon and one for its chosen
 * icon, and both use the blocking Glide download block.
 */
package com.net.camera.manager

import android.net.Uri
import android.util.Log
import com.net.camera.bean.TabBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

suspend fun CoroutineScope.loadTabIcons(data: List<TabBean>, callback: ((String) -> Unit)? = null) {
    val taskList = mutableListOf<Deferred<Int>>()
    Log.d("requestTabList", "start")
    data.forEach { item ->
        item.linkUrl?.let {
            // A tab whose link has tabName=playFunction also starts the function data preload.
            Uri.parse(it).getQueryParameter("tabName")?.let { tabName ->
                if (tabName == "playFunction") {
                    PrepareLoadManager.preloadFunctionData()
                }
            }
        }
        taskList.add(loadIconTask(RequestTabListPreloadBlock, item))
        taskList.add(loadChosenIconTask(RequestTabListPreloadBlock, item))
    }
    // Waiting on every Deferred keeps the callback after all downloads, including ones that
    // failed.
    taskList.forEach { it.await() }
    Log.d("monitor", "@19 首页tab数据预加载完成")
    callback?.invoke("business")
}
