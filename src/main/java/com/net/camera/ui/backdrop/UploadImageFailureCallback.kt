/*
 * On image-processing failure, logs a fixed message and dismisses the activity's backdrop dialog
 * if set, ignoring the argument.
 */
package com.net.camera.ui.backdrop

import common.util.log.AppLogger

class UploadImageFailureCallback(private val activity: PhotoshopMargeActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        AppLogger.i("图片处理失败,请稍后重试~")
        activity.mBackdropDialog?.dismissAllowingStateLoss()
    }
}
