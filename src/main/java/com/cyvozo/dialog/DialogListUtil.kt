/*
 * Keeps a per-activity queue of DialogInterceptor objects and shows them one at a time, highest
 * dialogLevel first. addDialog inserts each entry by level and attaches a dismiss callback. That
 * callback removes the finished entry and calls showDialog, which makes the list head
 * currentDialog, so each dismissal advances the queue. onAllDismissBlock runs when the queue runs
 * empty or the activity is destroyed.
 */
package com.cyvozo.dialog

import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.OnLifecycleEvent

import com.cyvozo.base.XThemeBaseActivity
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.ext.isNull
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.lifecycle.ActivityManager

import java.util.Collections

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DialogListUtil(val activity: AppCompatActivity) : LifecycleObserver {
    /**
     * Kept sorted by dialogLevel, descending; showDialog takes index 0 when no dialog is current.
     */
    private val dialogList: MutableList<DialogInterceptor> = Collections.synchronizedList(mutableListOf<DialogInterceptor>())
    private var currentDialog: DialogInterceptor? = null
    var onAllDismissBlock:(() -> Unit)? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    //加入队列
    @Synchronized
    fun addDialog(interceptor: DialogInterceptor?, dialogLevel: Int? = null, showStart: Boolean = false) {
        // Throws off the main thread, so list edits and the lifecycleScope launch below run on the
        // UI thread.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw Exception("addDialog 要在主线程")
        }

        interceptor?.apply {

            dialogLevel?.let {
                this.dialogLevel = it
            }

            //关闭时
            addDismissCallback {
                // 挂起不清除
                if (!isSuspend) {
                    if (dialogList.size > 0) {
                        // This removes the interceptor that registered this callback.
                        dialogList.remove(this@apply)
                    }
                    Log.d("DialogListUtil", "dismissDialog curDialog = ${currentDialog?.javaClass?.simpleName}")
                    // Only clear currentDialog when it is this dialog, so dismissing a non-current
                    // queued entry does not drop the one on screen.
                    if (currentDialog === this@apply) {
                        currentDialog = null
                    }

                    // 显示下一个
                    showDialog()
                }
            }

            // 插入合适的位置
            var isAdd = false
            // Inserts before the first entry with a strictly lower level, so equal levels keep
            // arrival order: [5,3,3] plus a new 4 gives [5,4,3,3], plus a new 3 gives [5,3,3,3].
            for ((idx, item) in dialogList.withIndex()) {
                if (this.dialogLevel > item.dialogLevel) {
                    Log.d("addDialog22"," add new dialog 111 = ${this@apply.javaClass.simpleName}")
                    dialogList.add(idx, interceptor)
                    isAdd = true
                    break
                }
            }

            // 找不到,显示在最后
            if(!isAdd){
                Log.d("addDialog22"," add new dialog 222 = ${this@apply.javaClass.simpleName}")
                dialogList.add(interceptor)
            }
        }
        Log.d("DialogListUtil", "addDialog dialog = ${interceptor?.javaClass?.simpleName} showStart = $showStart dialogList.size = ${dialogList.size}")
        // Without showStart, only the first entry into an empty queue schedules a show, because
        // later entries are reached through dismiss callbacks.
        if (showStart) {
            showDialog()
        } else if (dialogList.size == 1) {
            //延迟1秒展示
            Log.d("DialogListUtil", "addDialog delay 1000 showDialog")
            // Touch stays blocked during the one-second wait; showDialog re-enables it.
            if (activity is XThemeBaseActivity<*, *>) {
                activity.baseCanTouch = false
            }
            activity.lifecycleScope.launch {
                delay(1000)
                showDialog()
            }
        }
    }

    //移除挂起弹框
    @Synchronized
    fun clearSuspendDialog() {
        // Unsuspending every entry lets their dismiss callbacks remove them, and dismissing the
        // current one triggers its callback, which shows the next entry.
        dialogList.forEach { it.isSuspend = false }
        currentDialog?.isSuspend = false
        currentDialog?.dismissDialog()
    }

    fun dismissCurDialog() {
        currentDialog?.isSuspend = false
        currentDialog?.dismissDialog()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        activity.lifecycle.removeObserver(this)
        dialogList.clear()
        currentDialog = null
        onAllDismissBlock?.invoke()
    }

    // 移除所有弹框、
    @Synchronized
    fun removeAllDialog() {
        Log.d("DialogListUtil", "removeAllDialog dialogList.size = ${dialogList.size}")
        // The list is emptied and the fragment's dismiss callbacks are dropped before dismissing,
        // so the dismissal does not advance to another dialog; any other kind of current dialog is
        // only forgotten, not dismissed.
        dialogList.clear()
        (currentDialog as? XThemeBaseDialogFragment<*, *>)?.apply {
            if (dialog != null && dialog!!.isShowing) {
                this.clearDismissCallback()
                this.dismissAllowingStateLoss()
            }
        }
        currentDialog = null

        if(dialogList.isEmpty()){
            onAllDismissBlock?.invoke()
        }

    }

    /**
     * Removes queued entries whose simple class name equals className without dismissing them, and
     * returns the last match's index, or -1 when none match or something throws; for [A, B, A] and
     * "A" it removes index 2, then 0, and returns 2.
     */
    @Synchronized
    fun removeDialog(className: String): Int {
        try {
            val removeList = mutableListOf<Int>()
            var pos = -1
            dialogList.forEachIndexed { index, it ->
                if (it.javaClass.simpleName == className) {
                    removeList.add(index)
                    // The dialog that currentDialog points at is the current one.
                    if (it === currentDialog) {
                        currentDialog = null
                    }
                    pos = index
                }
            }
            // 从后往前删,避免下标偏移
            removeList.asReversed().forEach {
                dialogList.removeAt(it)
            }
            return pos
        } catch (ex: Exception) {
            return -1
        }
    }

    @Synchronized
    fun showDialog() {
        if (activity is XThemeBaseActivity<*, *>) {
            activity.baseCanTouch = true
        }

        // 当前有dialog在显示。
        currentDialog?.apply {
            // A current dialog is only re-shown if hidden, and the method returns, keeping one
            // dialog on screen; if that throws, the entry is dropped and the next head is tried.
            try {
                if (this is DialogFragment) {
                    if (dialog != null) {
                        if (dialog?.isShowing == false) {
                            dialog?.show()
                        }
                    }
                } else {
                    if (!isShown) {
                        currentDialog?.showDialog(activity)
                    }
                }
                return
            } catch (ex: Exception) {
                currentDialog?.apply {
                    dialogList.remove(this)
                }
                currentDialog = null
            }
        }

        val dialog = dialogList.firstOrNull()
        if (dialog == null) {
            currentDialog = null
            dialogList.clear()
            onAllDismissBlock?.invoke()
            return
        }

        Log.d("DialogListUtil", "showDialog dialogList.size = ${dialogList.size} dialog = ${dialog.javaClass.simpleName} curDialog = ${currentDialog?.javaClass?.simpleName}")

        // 弹框
        Log.d("DialogListUtil", "showDialog OK")
        // The head becomes current but stays in dialogList until its dismiss callback removes it.
        currentDialog = dialog
        val curActivity = ActivityManager.currentActivity
        val curPageCode = (activity as? IActivityPoint)?.pageCode

        val showCurrentPageCode = dialog.showCurrentPageCode
        //与当前页面不一致,不展示
        if (!showCurrentPageCode.isNull() && (showCurrentPageCode != curPageCode || curActivity != activity)) {
            dialog.dismissDialog()
            return
        }

        currentDialog?.showDialog(activity)
    }
}
