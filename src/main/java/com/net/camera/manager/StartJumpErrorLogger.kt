/*
 * Handles a ResponseThrowable by printing its stack trace and writing a debug log under the
 * startJump tag.
 */
package com.net.camera.manager

import com.net.camera.network.ResponseThrowable
import com.xy.common.ext.debugLog

//Error策略
object StartJumpErrorLogger : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        it.printStackTrace()
        "parseExtra : error = $it".debugLog("startJump")
    }

}
