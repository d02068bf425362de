package com.xy.awake.recall.net

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a request off the main thread; any error goes to errorBlock instead of the scope.
 */
internal fun CoroutineScope.safeLaunch(
    launchBlock: suspend CoroutineScope.() -> Unit,
    errorBlock: (Throwable) -> Unit
): Job = launch(Dispatchers.IO) {
    try {
        launchBlock()
    } catch (e: Throwable) {
        errorBlock(e)
    }
}
