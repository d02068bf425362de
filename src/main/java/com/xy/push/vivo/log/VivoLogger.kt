/*
 * Sends Vivo log lines to the shared error and info helpers, always under the XPush tag.
 */
package com.xy.push.vivo.log

import com.xy.common.ext.errorLog
import com.xy.common.ext.infoLog

internal object VivoLogger {

    fun logError(message: String?) {
        errorLog(message, "XPush")
    }

    fun logInfo(message: String?) {
        infoLog(message, "XPush")
    }
}
