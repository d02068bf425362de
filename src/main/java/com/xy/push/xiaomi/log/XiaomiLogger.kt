/*
 * Sends Xiaomi error messages to the shared error log helper under the XPush tag.
 */
package com.xy.push.xiaomi.log

import com.xy.common.ext.errorLog

/**
 * xiaomi日志类
 */
internal object XiaomiLogger {
    fun logError(message: String?) {
        errorLog(message, "XPush")
    }
}
