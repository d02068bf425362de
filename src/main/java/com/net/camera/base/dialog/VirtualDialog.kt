/*
 * Lets a display that is not a real window take part in dialog handling as a DialogInterceptor:
 * showDialog runs the subclass hook onVirtualShow, then the show callback, and only then marks
 * itself shown; onDismiss clears the flag before calling the dismiss callback.
 */
package com.net.camera.base.dialog

import androidx.appcompat.app.AppCompatActivity

/**
 * 虚拟dialog支持
 */
abstract class VirtualDialog(override var dialogLevel: Int = 1,
                             override var dismissDialog: (() -> Unit)? = null,
                             override var showCallback: (() -> Unit)? = null,
                             override var showCurrentPageCode: String? = null,
) : DialogInterceptor {
    override var isShown: Boolean = false
    override var isSuspend: Boolean = false

    override fun showDialog(activity: AppCompatActivity) {
        onVirtualShow(activity)
        showCallback?.invoke()
        isShown = true
    }

    abstract fun onVirtualShow(activity: AppCompatActivity)

    override fun onDismiss() {
        isShown = false
        dismissDialog?.invoke()
    }
}
