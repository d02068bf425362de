/*
 * Puts a callback in front of whatever default uncaught-exception handler existed when init ran.
 * Errors thrown by the callback are swallowed, so the earlier handler still receives the crash.
 */
package com.xy.track.utils

import android.app.Application

/**
 * 全局异常捕获: 先把异常交给 onCrash, 再交回原来的处理器
 */
object CrashUtils {

    fun init(application: Application, onCrash: (Throwable) -> Unit) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                onCrash(throwable)
            } catch (ignored: Throwable) {
            }
            previous?.uncaughtException(thread, throwable)
        }
    }
}
