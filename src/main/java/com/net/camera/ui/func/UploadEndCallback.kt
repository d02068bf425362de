/*
 * Forwards each end value to endCallBack, and does nothing when endCallBack is null.
 */
package com.net.camera.ui.func

class UploadEndCallback(val endCallBack: ((String?) -> Unit)?) : ((String?) -> Unit) {
    override fun invoke(value: String?) {
        endCallBack?.invoke(value)
    }
}
