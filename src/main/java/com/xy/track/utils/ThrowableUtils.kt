/*
 * Builds a one-line summary of the innermost cause and the printed stack trace of the whole chain.
 */
package com.xy.track.utils

import java.io.PrintWriter
import java.io.StringWriter

/**
 * 异常信息: 崩溃原因摘要与完整堆栈
 */
object ThrowableUtils {

    /** 最里层的原因: 类名、信息与抛出位置 */
    fun getCrashReason(throwable: Throwable): String {
        var cause = throwable
        // Follows cause links to the innermost cause and stops at a cause that refers to itself.
        // For example, a RuntimeException wrapping IOException("x") gives "java.io.IOException: x
        // at" followed by its first frame.
        while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
        val where = cause.stackTrace.firstOrNull()?.let { " at $it" } ?: ""
        return cause.javaClass.name + (cause.message?.let { ": $it" } ?: "") + where
    }

    fun getFullStackTrace(throwable: Throwable): String {
        val writer = StringWriter()
        throwable.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }
}
