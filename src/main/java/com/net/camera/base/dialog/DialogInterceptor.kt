/*
 * Contract for a queued pop-up: DialogListUtil orders it by dialogLevel, sets dismissDialog and
 * calls showDialog, and skips a dismissal while isSuspend is true.
 */
package com.net.camera.base.dialog

import androidx.appcompat.app.AppCompatActivity

interface DialogInterceptor {
    var dialogLevel: Int
    var dismissDialog: (() -> Unit)?
    var showCallback: (() -> Unit)?
    var showCurrentPageCode: String?
    var isShown: Boolean
    var isSuspend: Boolean


    /**
     * 开始显示弹窗
     */
    fun showDialog(activity: AppCompatActivity)

    /**
     * 结束弹窗
     */
    fun onDismiss()

}
