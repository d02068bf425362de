/*
 * Ignores the error value and logs one fixed failure message at info level.
 */
package com.net.camera.ui.func

import common.util.log.AppLogger

object UploadFailureLogger : ((Any?) -> Unit) {
    override fun invoke(error: Any?) {
        AppLogger.i("图片处理失败,请稍后重试~")
    }

}
