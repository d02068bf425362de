/*
 * Base dialog fragment that plugs into a dialog-priority queue through DialogInterceptor. It can
 * show itself from a fragment, an activity, a lifecycle owner, or whatever activity
 * ActivityManager reports as current. Every show path ends in show(manager, tag), which sets
 * isShown before showing and runs showCallback after. onDismiss clears isShown and then notifies
 * onDismissListener and dismissDialog. It also owns a reusable loading dialog whose layout is
 * chosen by an integer type, and a coroutine launcher on its lifecycle scope.
 */
package com.net.camera.base

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.net.camera.base.dialog.DialogInterceptor
import com.net.camera.databinding.LoadingDialog2Binding
import com.net.camera.databinding.LoadingDialog3Binding
import com.net.camera.databinding.LoadingDialogBinding
import com.net.camera.ext.debugLog
import com.net.camera.ui.main.MainActivity
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.base.XDialogFragment
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class MBBaseDialogFragment<VB : ViewDataBinding, VM : MBBaseViewModel> : XDialogFragment<VB, VM>(),
    DialogInterceptor {
    /**
     * Defaults to an empty lambda, so onDismiss invokes it even when nothing assigns it.
     */
    override var dismissDialog: (() -> Unit)? ={}
    override var dialogLevel = 1
    override var isSuspend: Boolean = false
    override var showCallback: (() -> Unit)? = null
    override var isShown: Boolean = false
    override var showCurrentPageCode: String? = null
    val TAG = this::class.java.simpleName

    var isShowing = false
    var loadingDialogType = 1

    /**
     * dialog的消失监听
     */
    var onDismissListener: DismissListener? = null

    /**
     * view的根布局的点击监听
     */
    var rootClickListener: (() -> Unit)? = null

    /**
     * Installed on every launchUI coroutine, so an uncaught exception from the block is only
     * logged by its message instead of reaching the thread's default handler.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            debugLog(exception.message)
        }
    }

    interface DismissListener {
        fun onDismiss(dialog: MBBaseDialogFragment<*, *>)
    }

    /**
     * Prefers ActivityManager.currentActivity while it is neither finishing nor destroyed;
     * otherwise it returns ActivityManager.lastTwo without checking that activity's state.
     */
    private fun getCurrentActivity(): Activity? {
        val activity = ActivityManager.currentActivity
        return if (activity != null && !activity.isFinishing && !activity.isDestroyed) activity
        else ActivityManager.lastTwo
    }

    /**
     * Order of lookup: an activity's supportFragmentManager, then a fragment's
     * childFragmentManager, then the current activity if it is a FragmentActivity, then the one
     * registered for MainActivity. The result is null when none is found, and show(context) then
     * does nothing.
     */
    private fun getFragmentManager(context: LifecycleOwner?) = when (context) {
        is FragmentActivity -> {
            context.supportFragmentManager
        }
        is Fragment -> {
            context.childFragmentManager
        }
        else -> {
            when (ActivityManager.currentActivity) {
                is FragmentActivity -> {
                    (ActivityManager.currentActivity as FragmentActivity).supportFragmentManager
                }
                else -> {
                    (ActivityManager.getActivity(MainActivity::class.java) as FragmentActivity?)?.supportFragmentManager
                }
            }
        }
    }

    fun getActivityPageCode(): String? {
        return ((activity ?: getCurrentActivity()) as? IActivityPoint)?.pageCode
    }

    /**
     * Creates and attaches an empty Bundle the first time, so whatever callers write into the
     * returned bundle is kept as the fragment's arguments.
     */
    fun getDialogArgument(): Bundle {
        return when (arguments) {
            null -> Bundle().apply {
                arguments = this
            }
            else -> arguments!!
        }
    }

    /**
     * Appending the current time in milliseconds gives shows made in different milliseconds
     * distinct tags, even for the same dialog class.
     */
    open fun getDialogFragmentTag(): String {
        return javaClass.simpleName + System.currentTimeMillis()
    }

    open fun getPageName(): String {
        return "MBBaseDialogFragment"
    }

    /**
     * 启动协程
     */
    fun launchUI(
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return lifecycleScope.launch(exceptionHandler) {
            block()
        }
    }

    override fun onDestroy() {
        isShown = false
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShown = false
        onDismissListener?.onDismiss(this)
        dismissDialog?.invoke()
    }

    override fun onResume() {
        super.onResume()
        debugLog("@AF onResume() -> ${this::class.java.simpleName}")
    }

    override fun onStart() {
        // If the superclass throws while starting, the trace is printed and the dialog is
        // dismissed allowing state loss, instead of the exception propagating.
        try {
            super.onStart()
        } catch (e: Exception) {
            e.printStackTrace()
            dismissAllowingStateLoss()
        }
    }

    open fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, getDialogFragmentTag())
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Set before the transaction is committed; showCallback runs only when super.show returns
        // normally.
        isShown = true
        super.show(manager, tag)
        showCallback?.invoke()
    }

    fun show(context: LifecycleOwner? = null) {
        getFragmentManager(context)?.apply {
            show(this, getDialogFragmentTag())
        }
    }

    open fun show(activity: AppCompatActivity) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            show(activity.supportFragmentManager, getDialogFragmentTag())
        }
    }

    fun show() {
        // Because it as? AppCompatActivity is nullable, this resolves to show(LifecycleOwner?)
        // rather than show(AppCompatActivity). A non-AppCompat activity therefore becomes null and
        // goes through getFragmentManager's fallbacks, skipping the finishing check.
        getCurrentActivity()?.let {
            show(it as? AppCompatActivity)
        }
    }

    override fun showDialog(activity: AppCompatActivity) {
        show(activity)
    }

    @Synchronized
    open fun showLoading(
        showType: Int = 1, title:String?, isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // Changing the type dismisses a visible loading dialog and drops it, so it is rebuilt with
        // the new layout.
        if (loadingDialogType != showType) {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            loadingDialog = null
            loadingDialogType = showType
        }
        // Asking again for the type already on screen keeps the visible dialog and ignores the new
        // title and flags.
        if (loadingDialog?.isShowing == true) return
        if (loadingDialog == null) {
            // Types 1 and 2 pick their own layouts; any other value, for example 0 or 4, uses
            // layout 3, while the last argument below is true only for exactly 3.
            val loadingBinding = when (loadingDialogType) {
                1 -> {
                    LoadingDialogBinding.inflate(layoutInflater)
                }
                2 -> {
                    LoadingDialog2Binding.inflate(layoutInflater)
                }
                else -> {
                    LoadingDialog3Binding.inflate(layoutInflater)
                }
            }
            loadingDialog = LoadingDialogProvider.createLoadingDialog(
                requireContext(),
                title,
                loadingBinding.root,
                loadingDialogType == 3
            )
        }
        // The cancel flags and listener are reapplied on every call; a reused hidden dialog keeps
        // the title it was built with.
        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
        loadingDialog?.setOnCancelListener(onCancelListener)
        loadingDialog?.show()
    }

    override fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        showLoading(1, title, isCancelable, isCancelOutside, onCancelListener)

    }

    /**
     * Dismissal requested through the interceptor allows state loss, so it does not throw after
     * the state has been saved.
     */
    override fun onDismiss() {
        dismissAllowingStateLoss()
    }

    override fun cancelable() = true

    override fun initListener() {}

    override fun initView() {}

    override fun initViewObservable() {
        super.initViewObservable()
    }
}
