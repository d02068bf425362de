package com.xy.rcdc.exception

import com.xy.rcdc.ext.errorLog

/**
 * Push errors are caught where they happen and reported here instead of crashing the app.
 */
object CatchExceptionManager {
    private var listener: CatchExceptionListener? = null

    fun setCatchExceptionListener(listener: CatchExceptionListener?) {
        this.listener = listener
    }

    fun throwException(e: Throwable?, exceptionTag: String = "XPush") {
        e.errorLog()
        listener?.throwException(exceptionTag, e)
    }
}
