package com.net.camera.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONException
import com.net.camera.manager.NetLaunchManager
import com.net.camera.network.MBResponse
import com.net.camera.network.ResponseThrowable
import com.xy.xframework.base.XBaseViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import retrofit2.HttpException
import java.io.IOException

/**
 * Turns any failure of a request into the [ResponseThrowable] that the error blocks read.
 */
fun Throwable.handle(): ResponseThrowable = when (this) {
    is ResponseThrowable -> this
    is HttpException -> ResponseThrowable(code(), "网络异常(${code()})", e = this)
    is IOException -> ResponseThrowable(-1, "网络连接失败，请检查网络", e = this)
    is JSONException -> ResponseThrowable(-2, "数据解析异常", e = this)
    else -> ResponseThrowable(-3, message ?: javaClass.simpleName, e = this)
}

/**
 * Runs the request built by [com.net.camera.network.Request] and calls back on the main thread.
 *
 * [owner] is what the callers pass first: a ViewModel (its scope runs the request, and it shows a
 * loading view unless told not to), a LifecycleOwner (its scope), or a Boolean that says whether a
 * failure is toasted. The callers name their blocks in several ways; every success block gets the
 * data of a response with a success code ([loadTask] only non-null data, else the error blocks
 * run), and every error block gets the server's error code and message or the thrown exception.
 * With [checkSuccess] false the success blocks get the data whatever the code.
 */
fun <T : Any> (suspend () -> MBResponse<T>).request(
    owner: Any? = null,
    isShowLoading: Boolean? = null,
    showLoading: Boolean? = null,
    isShow: Boolean? = null,
    showToast: Boolean? = null,
    isShowToast: Boolean? = null,
    needErrMsg: Boolean? = null,
    checkSuccess: Boolean = true,
    error: ((ResponseThrowable) -> Unit)? = null,
    onError: ((ResponseThrowable) -> Unit)? = null,
    errorBlock: ((ResponseThrowable) -> Unit)? = null,
    requestError: ((ResponseThrowable) -> Unit)? = null,
    onErrCallBack: ((ResponseThrowable) -> Unit)? = null,
    onReqError: ((ResponseThrowable) -> Unit)? = null,
    failure: ((ResponseThrowable) -> Unit)? = null,
    doError: ((ResponseThrowable) -> Unit)? = null,
    callback: ((ResponseThrowable) -> Unit)? = null,
    success: (suspend (T?) -> Unit)? = null,
    onSuccess: (suspend (T?) -> Unit)? = null,
    successBlock: (suspend (T?) -> Unit)? = null,
    requestSuccess: (suspend (T?) -> Unit)? = null,
    onSucCallBack: (suspend (T?) -> Unit)? = null,
    onReqSuccess: (suspend (T?) -> Unit)? = null,
    network: (suspend (T?) -> Unit)? = null,
    loadTask: (suspend (T) -> Unit)? = null,
    block: (suspend (T?) -> Unit)? = null
): Job {
    val viewModel = owner as? XBaseViewModel
    val loading = viewModel != null && (isShowLoading ?: showLoading ?: true)
    val toast = (owner as? Boolean) ?: isShow ?: showToast ?: isShowToast ?: needErrMsg ?: true
    val errors = listOfNotNull(error, onError, errorBlock, requestError, onErrCallBack, onReqError, failure, doError, callback)
    val successes = listOfNotNull(success, onSuccess, successBlock, requestSuccess, onSucCallBack, onReqSuccess, network, block)
    val scope = when (owner) {
        is ViewModel -> owner.viewModelScope
        is LifecycleOwner -> owner.lifecycleScope
        else -> GlobalScope
    }
    val call: suspend () -> MBResponse<T> = if (checkSuccess) this else {
        { this().apply { if (!isSuccess) code = 1 } }
    }
    return NetLaunchManager.requestResponse(scope, toast, null, call,
        { if (loading) viewModel?.showLoading() },
        { data ->
            successes.forEach { it(data) }
            if (loadTask != null) {
                if (data != null) loadTask(data) else errors.forEach { it(ResponseThrowable(1, "data is null")) }
            }
        },
        null,
        { throwable -> errors.forEach { it(throwable) } },
        { if (loading) viewModel?.dismissLoading() })
}

/**
 * The same request with the call passed first, as some callers write it; [showLoadingAndCancelable]
 * is the owner (a ViewModel or a Boolean).
 */
fun <T : Any> request(
    request: suspend () -> MBResponse<T>,
    showLoadingAndCancelable: Any? = null,
    checkSuccess: Boolean = true,
    isShowLoading: Boolean? = null,
    error: ((ResponseThrowable) -> Unit)? = null,
    onError: ((ResponseThrowable) -> Unit)? = null,
    success: (suspend (T?) -> Unit)? = null,
    onSuccess: (suspend (T?) -> Unit)? = null,
    block: (suspend (T?) -> Unit)? = null
): Job = request.request(showLoadingAndCancelable, isShowLoading = isShowLoading, checkSuccess = checkSuccess,
    error = error, onError = onError, success = success, onSuccess = onSuccess, block = block)
