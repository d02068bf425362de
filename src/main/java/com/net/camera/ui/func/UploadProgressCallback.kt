/*
 * Forwards each progress value to progressCallBack, and does nothing when progressCallBack is
 * null.
 */
package com.net.camera.ui.func

class UploadProgressCallback(val progressCallBack: ((String?) -> Unit)?) : ((String?) -> Unit) {
    override fun invoke(value: String?) {
        progressCallBack?.invoke(value)
    }
}
