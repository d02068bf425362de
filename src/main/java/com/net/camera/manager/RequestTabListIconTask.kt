/*
 * Starts an async job that passes the tab's normal icon URL to the callback and prints any
 * exception, so the Deferred still completes with 0.
 */
package com.net.camera.manager

import com.net.camera.bean.TabBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun CoroutineScope.loadIconTask(
    callback: (String?) -> Unit,
    item: TabBean
): Deferred<Int> =
    async {
        try {
            callback.invoke(item.iconUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        0

    }
