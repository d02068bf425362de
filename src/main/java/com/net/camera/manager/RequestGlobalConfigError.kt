package com.net.camera.manager

import com.net.camera.ext.debugLog
import com.net.camera.network.ResponseThrowable

/**
 * Error callback for the global config request, which only logs the failure.
 */
object RequestGlobalConfigError: Function1<ResponseThrowable, Unit> {
    override fun invoke(it: ResponseThrowable) {
        debugLog("error: ${it.printStackTrace()}")
    }
}
