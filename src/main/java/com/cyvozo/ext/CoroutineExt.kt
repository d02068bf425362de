/*
 * Coroutine helpers: launchCatch logs failures instead of letting them reach the scope, and
 * withContextMain runs a block on the main dispatcher.
 */
package com.cyvozo.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 启动协程，异常只打印不抛出
 */
fun CoroutineScope.launchCatch(block: suspend CoroutineScope.() -> Unit): Job = launch {
    try {
        block()
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops when it is cancelled.
        if (e is kotlinx.coroutines.CancellationException) throw e
        e.printStackTrace()
    }
}

suspend fun <T> withContextMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)
