/*
 * Error callback for the startup request that logs the failure and calls requestStartUp again with
 * the same callback, so every failure starts another attempt.
 */
package com.net.camera.manager

import com.net.camera.ext.debugLog
import com.net.camera.network.ResponseThrowable

class StartUpErrorHandler(private val callback:((type: String) -> Unit)? = null) : (ResponseThrowable) -> Unit {

    override operator fun invoke(it: ResponseThrowable) {
        debugLog("requestStartUp : error = ${it.printStackTrace()}")
        // Retry the startup request after a failure
        PrepareLoadManager.requestStartUp(callback)
    }
}
