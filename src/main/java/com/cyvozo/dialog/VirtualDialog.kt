/*
 * Provides a DialogInterceptor with no view of its own: it starts not shown, not suspended, with
 * no page code and level 1, and it keeps show and dismiss callbacks in synchronized lists. Every
 * override delegates to the interface defaults, and @CallSuper makes subclasses keep calling
 * showDialog and dismissDialog.
 */
package com.cyvozo.dialog

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity

import java.util.Collections

// 虚拟弹框
open class VirtualDialog : DialogInterceptor {
    override var isShown: Boolean = false
    override var isSuspend: Boolean = false
    override var showCurrentPageCode: String? = null
    /**
     * Level 1 places it after any higher-level entries in DialogListUtil's queue.
     */
    override var dialogLevel: Int = 1
    override var showCallbackList: MutableList<(() -> Unit)?> = Collections.synchronizedList(mutableListOf())
    override var dismissCallbackList: MutableList<(() -> Unit)?> = Collections.synchronizedList(mutableListOf())

    override fun addDismissCallback(function: (() -> Unit)?) {
        super.addDismissCallback(function)
    }

    override fun addShowCallback(function: (() -> Unit)?) {
        super.addShowCallback(function)
    }

    override fun clearDismissCallback() {
        super.clearDismissCallback()
    }

    override fun clearShowCallback() {
        super.clearShowCallback()
    }

    @CallSuper
    override fun dismissDialog() {
        super.dismissDialog()
    }

    @CallSuper
    override fun showDialog(activity: AppCompatActivity) {
        super.showDialog(activity)
    }
}
