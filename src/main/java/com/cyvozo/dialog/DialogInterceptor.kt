/*
 * Holds the state and callbacks of a dialog: implementers supply the page code, level, shown and
 * suspend flags, and two callback lists. showDialog and dismissDialog set isShown first. Then,
 * holding the list's lock, they run each callback once and empty the list, so a callback must be
 * added again for each show or dismiss.
 */
package com.cyvozo.dialog

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity

/**
 * 对话框拦截器
 */
interface DialogInterceptor {
    /**
     * 对话框展示时的页面code
     */
    var showCurrentPageCode: String?

    /**
     * 此对话框实现是否被展示
     */
    var isShown: Boolean

    /**
     * 对话框等级
     */
    var dialogLevel: Int

    /**
     * 是否挂起
     */
    var isSuspend: Boolean

    /**
     * 对话框展示时执行的回调列表
     */
    var showCallbackList: MutableList<(() -> Unit)?>

    /**
     * 添加展示对话框回调
     */
    fun addShowCallback(callback: (() -> Unit)?) {
        showCallbackList.add(callback)
    }

    /**
     * 清除所有展示对话框的回调
     */
    fun clearShowCallback() {
        showCallbackList.clear()
    }

    /**
     * 对话框展示时调用，执行并清空展示回调
     *
     * @param activity 当前焦点Activity
     */
    @CallSuper
    fun showDialog(activity: AppCompatActivity) {
        isShown = true
        synchronized(showCallbackList) {
            // Null entries are skipped, and the callbacks run on the caller's thread while the
            // lock is held.
            showCallbackList.forEach { it?.invoke() }
            showCallbackList.clear()
        }
    }

    /**
     * 对话框关闭时执行的回调列表
     */
    var dismissCallbackList: MutableList<(() -> Unit)?>

    /**
     * 添加关闭对话框回调
     */
    fun addDismissCallback(callback: (() -> Unit)?) {
        dismissCallbackList.add(callback)
    }

    /**
     * 清除所有关闭对话框的回调
     */
    fun clearDismissCallback() {
        dismissCallbackList.clear()
    }

    /**
     * 对话框关闭时调用，执行并清空关闭回调
     */
    @CallSuper
    fun dismissDialog() {
        isShown = false
        synchronized(dismissCallbackList) {
            dismissCallbackList.forEach { it?.invoke() }
            dismissCallbackList.clear()
        }
    }
}
