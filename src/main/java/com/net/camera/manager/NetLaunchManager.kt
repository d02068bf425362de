package com.net.camera.manager

import com.net.camera.ext.handle
import com.net.camera.network.MBResponse
import com.net.camera.network.ResponseThrowable
import d.h.a.o
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs one request of [com.net.camera.network.Request] in a scope: a response with a success code
 * goes to the success blocks, an error code or a thrown exception goes to [error] as a
 * [ResponseThrowable], with its message toasted when [showToast] is set.
 */
object NetLaunchManager {

    fun <T : Any> requestResponse(
        scope: CoroutineScope,
        showToast: Boolean,
        trackData: String?,
        block: suspend () -> MBResponse<T>,
        start: () -> Unit,
        successForData: (suspend (T?) -> Unit)?,
        successForResponse: (suspend (MBResponse<T>) -> Unit)?,
        error: (ResponseThrowable) -> Unit,
        finish: () -> Unit
    ): Job = scope.launch(Dispatchers.Main) {
        start()
        val response = try {
            block().also {
                if (!it.isSuccess) throw ResponseThrowable(it.code, it.message).apply { response = it }
            }
        } catch (e: Throwable) {
            finish()
            if (e is CancellationException) throw e
            val throwable = e.handle()
            if (showToast && !throwable.handlered && !throwable.msg.isNullOrBlank()) o.i(throwable.msg)
            error(throwable)
            return@launch
        }
        finish()
        successForData?.invoke(response.data)
        successForResponse?.invoke(response)
    }
}
