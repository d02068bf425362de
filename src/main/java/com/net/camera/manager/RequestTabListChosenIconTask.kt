/*
 * Starts an async job that passes the tab's chosen-state icon URL to the callback, prints any
 * exception, and completes with 0.
 */
package com.net.camera.manager

import com.net.camera.bean.TabBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun CoroutineScope.loadChosenIconTask(
    callback: (String?) -> Unit,
    item: TabBean
): Deferred<Int> =
    async {
        try {
            callback.invoke(item.chosenIconUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        0
    }
