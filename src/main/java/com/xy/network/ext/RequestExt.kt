/*
 * Runs a suspend call that returns XResponse in a coroutine, showing loading before it and hiding
 * it after. The call runs on Dispatchers.IO, while start, end and the callbacks run on the scope's
 * main-thread dispatcher.
 */
package com.xy.network.ext

import androidx.lifecycle.viewModelScope
import com.xy.network.XResponse
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.base.XBaseViewModel
import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 接口返回的失败: code 与 message 来自 XResponse */
class XResponseException(val code: Int, message: String?) : Exception(message)

/**
 * Shared MainScope for requests outside a ViewModel; its supervisor job keeps one failed request
 * from cancelling the others.
 */
private val requestScope = MainScope()

/**
 * 发出请求: 成功(code为1)时把 data 交给 block/onSuccess, 失败或异常交给 onError; 回调都在主线程。
 * isShowLoading 为true时在当前页面显示加载框。
 */
fun <T> (suspend () -> XResponse<T>).request(
    isShowLoading: Boolean = false,
    onError: (Throwable) -> Unit = {},
    block: ((T?) -> Unit)? = null,
    onSuccess: ((T?) -> Unit)? = null
): Job {
    // The page is taken when the request is made; a current activity that is not an XBaseActivity
    // gets no loading dialog.
    val activity = if (isShowLoading) ActivityManager.currentActivity as? XBaseActivity<*, *> else null
    return send(requestScope, { activity?.showLoading(null) }, { activity?.dismissLoading() }, onError) {
        block?.invoke(it)
        onSuccess?.invoke(it)
    }
}

/**
 * 在 ViewModel 的作用域里发出请求, 请求期间显示该 ViewModel 页面的加载框
 */
fun <T> (suspend () -> XResponse<T>).request(
    viewModel: XBaseViewModel,
    onError: (Throwable) -> Unit = {},
    onSuccess: (T?) -> Unit
): Job = send(viewModel.viewModelScope, { viewModel.showLoading() }, { viewModel.dismissLoading() }, onError, onSuccess)

private fun <T> (suspend () -> XResponse<T>).send(
    scope: CoroutineScope,
    start: () -> Unit,
    end: () -> Unit,
    onError: (Throwable) -> Unit,
    onSuccess: (T?) -> Unit
): Job = scope.launch {
    start()
    try {
        val response = withContext(Dispatchers.IO) { this@send() }
        // A non-success code reaches onError as an XResponseException. An exception thrown by
        // onSuccess itself is also caught below and passed to onError.
        if (response.isSuccess) onSuccess(response.data) else onError(XResponseException(response.code, response.message))
    } catch (e: CancellationException) {
        // Cancellation is rethrown rather than reported, while finally still hides the loading.
        throw e
    } catch (e: Throwable) {
        onError(e)
    } finally {
        end()
    }
}
