/*
 * Keeps two queues of pop-ups for one activity and shows their entries one at a time. addDialog
 * sorts DialogInterceptor entries by dialogLevel and installs a dismissDialog callback that
 * removes the entry and calls showDialog, so each dismissal shows the next head. Operation dialogs
 * wait in a separate queue that advances through showOperationDialog. When that queue empties or
 * is cut short, an OperationVirtualDialog that is current in the main queue gets onDismiss. The
 * add methods reject any thread but the main one, and the activity's ON_DESTROY clears both
 * queues.
 */
package com.net.camera.base.dialog

import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.net.camera.base.MBBaseActivity
import com.net.camera.base.MBBaseDialogFragment
import com.net.camera.base.operation.BaseOperationDialog
import com.net.camera.ext.isNull
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.lifecycle.ActivityManager
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DialogListUtil(val activity: AppCompatActivity) : LifecycleObserver {
    /**
     * Kept in descending dialogLevel order; showDialog always picks the head.
     */
    private var dialogList =
        Collections.synchronizedList(mutableListOf<DialogInterceptor>())
    /**
     * The entry on screen or waiting to be re-shown; null means showDialog takes the head of
     * dialogList.
     */
    private var currentDialog: DialogInterceptor? = null

    var operationDialogList =
        Collections.synchronizedList(mutableListOf<BaseOperationDialog<*>>())
    /**
     * Set by showOperationDialog; the dismiss callback from addOperationDialog removes this entry
     * from the list.
     */
    private var curOperationDialog: BaseOperationDialog<*>? = null

    init {
        // Registers onDestroy, so both queues are emptied when the activity is destroyed.
        activity.lifecycle.addObserver(this)
    }


    @Synchronized
    fun addOperationDialog(operationDialog: BaseOperationDialog<*>, position: Int? = null) {
        // Any thread other than the main one gets an exception before anything is changed.
        if (Thread.currentThread() != Looper.getMainLooper().thread) throw Exception("addDialog 要在主线程")

        // The callback removes curOperationDialog, not operationDialog, so it relies on this
        // dialog being the one showOperationDialog displayed.
        operationDialog.dismissDialog = {
            if (operationDialogList.size > 0) {
                operationDialogList.remove(curOperationDialog)
                curOperationDialog = null
            }
            Log.d(
                "DialogListUtil",
                "addOperationDialog latterDialogHandle = ${operationDialog.operationData?.latterDialogHandle}"
            )
            // latterDialogHandle 为 0 时关闭剩余的运营弹窗
            if (operationDialog.operationData?.latterDialogHandle == 0) {
                // A latterDialogHandle of 0 drops every remaining operation dialog and calls
                // onDismiss on the OperationVirtualDialog if it is the current main dialog.
                removeAllOperationDialog()
                Log.d("DialogListUtil", "addOperationDialog curDialog = ${currentDialog?.javaClass?.simpleName}")
                if (currentDialog is OperationVirtualDialog) {
                    (currentDialog as? OperationVirtualDialog)?.onDismiss()
                }
            } else {
                // Any other value, including a null operationData, moves on to the next queued
                // operation dialog.
                showOperationDialog()
            }
        }
        // position must lie in 0..size or add throws. Nothing is shown here; the queue starts only
        // when showOperationDialog is called.
        if (position != null) {
            operationDialogList.add(position, operationDialog)
        } else {
            operationDialogList.add(operationDialog)
        }

        Log.d("DialogListUtil", "addOperationDialog operationDialogList.size = ${operationDialogList.size}")
    }

    /**
     * 弹出弹窗
     * @param dialogLevel 弹出优先级
     * @param showStart 是否立即显示
     */
    @Synchronized
    fun addDialog(dialog: DialogInterceptor?, dialogLevel: Int? = null, showStart: Boolean = false) {
        if (Thread.currentThread() != Looper.getMainLooper().thread) throw Exception("addDialog 要在主线程")
        if (dialog != null) {
            // A non-null dialogLevel replaces the dialog's own value before the dialog is placed
            // in the queue.
            dialogLevel?.let { dialog.dialogLevel = it }

            dialog.dismissDialog = {
                if (!dialog.isSuspend) {
                    if (dialogList.size > 0) {
                        dialogList.remove(dialog)
                    }
                    Log.d("DialogListUtil", "dismissDialog curDialog = ${currentDialog?.javaClass?.simpleName}")
                    if (currentDialog === dialog) currentDialog = null
                    // Showing the next head is what moves the queue forward after each dismissal.
                    showDialog()
                }
            }
            var isHasAdd = false
            //处理优先级
            var index = 0
            // Inserts before the first entry with a strictly lower level, so equal levels keep
            // arrival order. Example: levels [3,1] plus a 2 give [3,2,1]; another 3 then gives
            // [3,3,2,1].
            for (interceptor in dialogList) {
                if (dialog.dialogLevel > interceptor.dialogLevel) {
                    Log.d("addDialog22", " add new dialog 111 = ${dialog.javaClass.simpleName}")
                    isHasAdd = true
                    dialogList.add(index, dialog)
                    break
                }
                index++
            }
            // No lower level was found, or the list was empty, so the dialog goes to the tail.
            if (!isHasAdd) {
                Log.d("addDialog22", " add new dialog 222 = ${dialog.javaClass.simpleName}")
                dialogList.add(dialog)
            }
        }
        Log.d("DialogListUtil", "addDialog dialog = ${dialog?.javaClass?.simpleName} showStart = $showStart " +
                "dialogList.size = ${dialogList.size}")
        // A null dialog is not queued but still reaches this point, so showStart alone re-runs
        // showDialog.
        if (showStart) {
            showDialog()
        } else {
            //首个弹窗延迟 1 秒显示
            if (dialogList.size == 1) {
                Log.d("DialogListUtil", "addDialog delay 1000 showDialog")
                if (activity is MBBaseActivity<*, *>) {
                    activity.baseCanTouch = false
                }
                activity.lifecycleScope.launch {
                    delay(1000)
                    showDialog()
                }
            }
        }


    }

    @Synchronized
    fun showDialog() {
        // Every call turns touch back on, which ends the block set before the 1-second delay in
        // addDialog.
        if (activity is MBBaseActivity<*, *>) {
            activity.baseCanTouch = true
        }
        // While a dialog is current, only that dialog is re-shown and the method returns: a
        // fragment's hidden Dialog is shown again, and other types get showDialog only if isShown
        // is false.
        currentDialog?.let {
            try {
                if (it is MBBaseDialogFragment<*, *>) {
                    val dialog = it.dialog
                    if (dialog != null) {
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                    }
                } else if (!it.isShown) {
                    it.showDialog(activity)

                }
                return
            } catch (e: Exception) {
                currentDialog?.let { dialogList.remove(it) }
                currentDialog = null
            }

        }
        val showDialog = dialogList.firstOrNull()
        if (showDialog == null) {
            currentDialog = null
            return
        } else {
            Log.d(
                "DialogListUtil",
                "showDialog dialogList.size = ${dialogList.size} dialog = ${showDialog.javaClass.simpleName} curDialog = ${currentDialog?.javaClass?.simpleName}"
            )
            Log.d("DialogListUtil", "showDialog OK")
        }
        // Set before the page check, so the dismiss callback recognises the dialog and clears
        // currentDialog.
        currentDialog = showDialog
        val topActivity = ActivityManager.getCurrentActivity()
        val showActivity = activity
        val trackPageCode = (showActivity as? IActivityPoint)?.getPageCode()
        //存在 弹窗未结束就跳转其他activity
        if (!isNull(showDialog.showCurrentPageCode) && (showDialog.showCurrentPageCode != trackPageCode || topActivity != activity)) {
            showDialog.dismissDialog?.invoke()
            return
        }
        currentDialog?.showDialog(activity)

    }

    @Synchronized
    fun showOperationDialog() {
        curOperationDialog?.let {
            try {
                // Only an MBBaseDialogFragment is re-shown; for any other current operation dialog
                // the method returns without showing anything.
                val dialogFragment: BaseOperationDialog<*>? = when (it) {
                    is MBBaseDialogFragment<*, *> -> it
                    else -> null
                }

                dialogFragment?.let { fragment ->
                    val dialog = fragment.dialog
                    // A fragment without a Dialog is dismissed and its callback is run, which
                    // removes it and then shows the next entry or ends the queue.
                    if (dialog == null) {
                        fragment.dismissAllowingStateLoss()
                        fragment.dismissDialog?.invoke()
                    } else if (!dialog.isShowing) {
                        dialog.show()
                    }
                }
                return
            } catch (e: Exception) {
                curOperationDialog?.let { operationDialogList.remove(it) }
                curOperationDialog = null
            }
        }
        val showOperationDialog = operationDialogList.firstOrNull()
        if (showOperationDialog == null) {
            curOperationDialog = null
            // With no operation dialog left, an OperationVirtualDialog that is current in the main
            // queue gets onDismiss.
            if (currentDialog is OperationVirtualDialog) {
                (currentDialog as? OperationVirtualDialog)?.onDismiss()
            }
            return
        } else {
            Log.d(
                "DialogListUtil",
                "showOperationDialog operationDialogList.size = ${operationDialogList.size}" +
                        " showOperationDialog dialog = ${showOperationDialog.javaClass.simpleName} ${showOperationDialog.hashCode()}" +
                        " \"showOperationDialog curOperationDialog = ${curOperationDialog?.javaClass?.simpleName} " +
                        "${curOperationDialog?.hashCode()}"
            )
            Log.d("DialogListUtil", "showOperationDialog Ok")
        }
        curOperationDialog = showOperationDialog
        showOperationDialog.showDialog(activity)
    }

    @Synchronized
    fun removeAllOperationDialog() {
        Log.d("DialogListUtil", "removeAllOperationDialog dialogList.size = ${operationDialogList.size}")
        // The list is cleared first, so no remaining entry can be picked up while the current one
        // is closed.
        operationDialogList.clear()
        // Only a showing fragment is closed; a hidden or non-fragment dialog is just forgotten.
        curOperationDialog?.takeIf { it is MBBaseDialogFragment<*, *> }?.let { fragment ->
            val dialog = fragment.dialog
            if (dialog != null && dialog.isShowing) {
                // The callback from addOperationDialog is dropped before dismissing, so it cannot
                // run afterwards and re-enter this queue.
                fragment.dismissDialog = null
                fragment.dismissAllowingStateLoss()
            }
        }
        curOperationDialog = null
        if (currentDialog is OperationVirtualDialog) {
            (currentDialog as? OperationVirtualDialog)?.onDismiss()
        }

    }

    @Synchronized
    fun clearSuspendDialog() {
        //如果当前的显示的弹窗，有需要挂起的，那就更新状态，再进行弹窗切换
        dialogList.forEach {
            // Clearing isSuspend on every entry lets their dismissDialog callbacks take effect
            // again; the current one is then dismissed.
            it.isSuspend = false
        }
        currentDialog?.isSuspend = false
        currentDialog?.onDismiss()
    }

    @Synchronized
    fun removeDialog(className: String): Int {
        try {
            val removeDialogIndex = mutableListOf<Int>()
            var removeDialogKillIndex = -1
            var index = 0
            // Matches by simple class name, so every queued instance of that class is removed.
            // Example: [A, B, A] with "A" records indices 0 and 2, deletes 2 and then 0, leaves
            // [B] and returns 2.
            dialogList.forEach {
                if (it.javaClass.simpleName == className) {
                    removeDialogIndex.add(index)
                    removeDialogKillIndex = index
                    // When the match is the current dialog, currentDialog is cleared without
                    // dismissing it; the next showDialog picks a new head.
                    if (it === currentDialog) {
                        currentDialog = null
                    }
                }
                index++
            }
            // 从后往前删除，避免下标偏移
            removeDialogIndex.asReversed().forEach {
                dialogList.removeAt(it)
            }
            // Index of the last match before removal, or -1 when nothing matched or an exception
            // occurred.
            return removeDialogKillIndex
        } catch (e: Exception) {
            return -1
        }
    }

    /**
     * Unlike clearSuspendDialog, only the current dialog loses isSuspend, queued entries keep
     * theirs, and the method is not synchronized.
     */
    fun dismissCurDialog() {
        //如果当前的显示的弹窗，有需要挂起的，那就更新状态，再进行弹窗切换
        currentDialog?.isSuspend = false
        currentDialog?.onDismiss()
    }

    fun dismissCurOperationDialog() {
        // Does nothing when no operation dialog is current.
        curOperationDialog?.onDismiss()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        activity.lifecycle.removeObserver(this)

        // Both queues and both current pointers are reset; dialogs already on screen are not
        // dismissed here.
        dialogList.clear()
        currentDialog = null
        operationDialogList.clear()
        curOperationDialog = null
    }
}
