/*
 * launchCatch installs a CoroutineExceptionHandler that forwards errors to the error callback.
 * safeLaunch runs request under withTimeout and maps its outcome to exactly one of end, timeout or
 * error.
 */
package com.xy.xframework.extensions

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * 启动协程, 异常交给 error 而不会让程序崩溃
 */
fun CoroutineScope.launchCatch(
    error: (Throwable) -> Unit = { it.printStackTrace() },
    block: suspend CoroutineScope.() -> Unit
): Job = launch(CoroutineExceptionHandler { _, e -> error(e) }) { block() }

/**
 * 限时执行 request: 超时走 timeout, 异常走 error, 正常结束走 end
 */
fun safeLaunch(
    scope: CoroutineScope,
    request: suspend CoroutineScope.() -> Unit,
    time: Long = 10_000,
    end: () -> Unit = {},
    timeout: () -> Unit = {},
    error: (Throwable) -> Unit = {}
): Job = scope.launch {
    try {
        withTimeout(time) { request() }
        // end runs only when request finishes within the time limit.
        end()
    } catch (e: TimeoutCancellationException) {
        timeout()
    } catch (e: CancellationException) {
        // Any other cancellation, such as the scope being cancelled, is rethrown so that it is not
        // reported as an error.
        throw e
    } catch (e: Throwable) {
        error(e)
    }
}
