/*
 * Per-tag logger that writes through the Mars xlog Log class under its tag. WatchManager sets show
 * and tag when it creates an instance. Every method does nothing while show is false or the
 * message is null or blank.
 */
package com.xy.common.monitor

import androidx.annotation.Keep

import com.tencent.mars.xlog.Log

//@Keep,如果你使用 Proguard 代码混淆工具的话，请一定要加上这个：
@Keep
class WatchLog {
    internal var show: Boolean = false
    internal var tag: String = "WatchLog"
    fun debug(msg: String? = null) {
        if (!show) return
        if (msg == null || msg.isBlank()) return
        Log.d(tag, msg)
    }

    fun error(msg: String? = null, throwable: Throwable? = null) {
        if (!show) return
        if (msg == null || msg.isBlank()) return
        // The throwable's stack trace is printed between two marker lines so it stands out in the
        // log.
        Log.e(tag, "【自己输出的异常日志，不会崩溃:---------->")
        Log.printErrStackTrace(tag, throwable, msg, null)
        Log.e(tag, "[自己输出的异常日志，不会崩溃<-----------")
    }


    fun info(msg: String? = null) {
        if (!show) return
        if (msg == null || msg.isBlank()) return
        Log.i(tag, msg)
    }

    fun error(msg: String? = null, obj: Any? = "") {
        if (!show) return
        if (msg == null || msg.isBlank()) return
        // A null obj makes the output read "msg,null".
        val ext = obj?.toString()
        Log.e(tag, "[自己输出的异常日志，不会崩溃:---------->")
        Log.e(tag, "$msg,$ext")
        Log.e(tag, "[自己输出的异常日志，不会崩溃<-----------")
    }
}
