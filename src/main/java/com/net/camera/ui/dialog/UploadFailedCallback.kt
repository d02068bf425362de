/*
 * On upload failure, logs the failure, dismisses the dialog's loading indicator once its lifecycle
 * is at least created, and reports the failure message.
 */
package com.net.camera.ui.dialog

import androidx.lifecycle.lifecycleScope
import com.xy.common.ext.debugLog
import d.h.a.o

class UploadFailedCallback(
    private val dialog: FaceSelectMultipleDialog
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        debugLog("onFailureCallBack()", "FaceMulSelect")
        dialog.lifecycleScope.launchWhenCreated {
            dialog.dismissLoading()
        }
        o.i("图片上传失败")
    }
}
