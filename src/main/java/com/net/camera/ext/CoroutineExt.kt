/*
 * Extension helpers for starting coroutines on the main, IO or default dispatcher, with failures
 * logged and passed to callbacks, and for switching dispatcher inside a suspend function. The
 * three named launchers only choose the dispatcher for launchCatch, which wraps the block in one
 * try. The withContext helpers catch nothing, so their failures reach the caller.
 */
package com.net.camera.ext

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Starts [block] in this scope on [context]. An exception thrown by the block is logged and handed
 * to [error] (and [doOnCatch]) instead of crashing the app; a cancellation is not an error.
 */
fun CoroutineScope.launchCatch(
    context: CoroutineContext = Dispatchers.Main,
    error: ((Throwable) -> Unit)? = null,
    doOnCatch: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context) {
    try {
        block()
    } catch (e: CancellationException) {
        // This catch must come before the Throwable one; otherwise a cancelled job would be logged
        // and reported as an error instead of ending as cancelled.
        throw e
    } catch (e: Throwable) {
        Log.e("XApp", "launchCatch", e)
        // error runs before doOnCatch, and both get the same throwable. A throw from either
        // callback is outside the try and reaches the scope.
        error?.invoke(e)
        doOnCatch?.invoke(e)
    }
}

fun CoroutineScope.launchMainCatch(
    error: ((Throwable) -> Unit)? = null,
    doOnCatch: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) = launchCatch(Dispatchers.Main, error, doOnCatch, block)

fun CoroutineScope.launchIOCatch(
    error: ((Throwable) -> Unit)? = null,
    doOnCatch: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) = launchCatch(Dispatchers.IO, error, doOnCatch, block)

fun CoroutineScope.launchDefaultCatch(
    error: ((Throwable) -> Unit)? = null,
    doOnCatch: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) = launchCatch(Dispatchers.Default, error, doOnCatch, block)

suspend fun <T> withContextMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

suspend fun <T> withContextIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

suspend fun <T> withContextDefault(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Default, block)
