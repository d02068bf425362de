/*
 * Shows dialog fragments and registers each one in the hosting XThemeBaseActivity's baseDialogMap,
 * keyed by the millisecond time it was shown, then removes that entry when it is dismissed. All
 * the show overloads find a FragmentManager from an activity, a fragment, a lifecycle owner or
 * ActivityManager's activity stack, and then call show(manager, tag). That call sets isShown, runs
 * the show callbacks and records the map entry. Dismissal runs through dismissDialog or onDismiss,
 * and the teardown callbacks also call the DialogInterceptor dismiss bookkeeping. showLoading
 * keeps one loading dialog per fragment and rebuilds it whenever the requested layout type
 * changes.
 */
package com.cyvozo.base

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.zalrotia.xtheme.databinding.XthemeDialogLoading2Binding
import com.zalrotia.xtheme.databinding.XthemeDialogLoading3Binding
import com.zalrotia.xtheme.databinding.XthemeDialogLoadingBinding
import com.cyvozo.dialog.DialogInterceptor
import com.cyvozo.ext.debugLog
import com.xy.common.ext.debugLog
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.base.XDialogFragment
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.lifecycle.ActivityManager
import java.util.Collections

/**
 * XDialogFragment and DialogInterceptor can both supply members, so super<DialogInterceptor> is
 * used wherever the interceptor's default must run.
 */
abstract class XThemeBaseDialogFragment<VB : ViewDataBinding, VM : XThemeBaseViewModel> :
    XDialogFragment<VB, VM>(), DialogInterceptor {
    override fun cancelable(): Boolean {

        return true
    }

    override var isShown = false
    override var isSuspend = false
    override var showCurrentPageCode: String? = null
    /**
     * Key of this dialog's entry in baseDialogMap. It is set in show and reset to 0 after removal.
     */
    var showDialogTime = 0L
    val TAG = this.javaClass.simpleName

    override var dialogLevel: Int = 1
    /**
     * Both callback lists accept null entries, which are skipped when invoked. The
     * synchronizedList wrapper serializes single add and remove calls.
     */
    override var showCallbackList: MutableList<(() -> Unit)?> = Collections.synchronizedList(
        mutableListOf<(() -> Unit)?>()
    )
    override var dismissCallbackList: MutableList<(() -> Unit)?> = Collections.synchronizedList(
        mutableListOf<(() -> Unit)?>()
    )

    /**
     * These four overrides only pick the DialogInterceptor default explicitly.
     */
    override fun addDismissCallback(function: (() -> Unit)?) {
        super<DialogInterceptor>.addDismissCallback(function)
    }

    override fun addShowCallback(function: (() -> Unit)?) {
        super<DialogInterceptor>.addShowCallback(function)
    }

    override fun clearDismissCallback() {
        super<DialogInterceptor>.clearDismissCallback()
    }

    override fun clearShowCallback() {
        super<DialogInterceptor>.clearShowCallback()
    }

    /**
     * When the fragment is detached, the activity comes from getCurrentActivity, so the map entry
     * can still be found. dismissAllowingStateLoss runs last so the dismiss also works after the
     * activity has saved its state.
     */
    override fun dismissDialog() {
        val currentActivity = this.activity ?: getCurrentActivity()
        debugLog( "dismissDialog currentActivity = ${currentActivity}","baseDialogMap")
        (currentActivity as? XThemeBaseActivity<*, *>)?.baseDialogMap?.let {
            it.remove(showDialogTime)
            debugLog( "dismissDialog remove ${showDialogTime} = $TAG","baseDialogMap")
            debugLog( "baseDialogMap = ${it}","baseDialogMap")
        }
        showDialogTime = 0
        super<DialogInterceptor>.dismissDialog()
        dismissAllowingStateLoss()
    }

    fun getActivityPageCode(): String? {
        val currentActivity = this.activity ?: getCurrentActivity()
        return (currentActivity as? IActivityPoint)?.pageCode
    }

    fun getDialogArgument(): Bundle {
        // An empty Bundle is created and attached on first use, so callers can write arguments
        // before showing.
        return this.arguments ?: Bundle().also { this.arguments = it }
    }

    /**
     * The current millis are appended so each show gets a distinct tag. For example, a subclass
     * FooDialog shown at 1234 ms gets the tag FooDialog1234.
     */
    open fun getDialogFragmentTag(): String = "${this::class.java.simpleName}${System.currentTimeMillis()}"

    open fun getPageName(): String {
        return "XThemeBaseDialogFragment"
    }

    override fun initListener() {

    }

    override fun initView() {

    }

    override fun initViewObservable() {
        super.initViewObservable()

    }

    /**
     * onDestroy, onDestroyView and onDetach each run the interceptor's dismiss bookkeeping, so it
     * happens even if onDismiss is never called. One dialog can therefore trigger it several
     * times.
     */
    override fun onDestroy() {
        super.onDestroy()
        super<DialogInterceptor>.dismissDialog()
        debugLog("BaseDialog onDestroy() -> ${this.javaClass.simpleName}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        super<DialogInterceptor>.dismissDialog()
        debugLog("BaseDialog onDestroyView() -> ${this.javaClass.simpleName}")
    }

    override fun onDetach() {
        super.onDetach()
        super<DialogInterceptor>.dismissDialog()
        debugLog("BaseDialog onDetach() -> ${this.javaClass.simpleName}")
    }

    /**
     * This does the same map cleanup as dismissDialog but does not call dismissAllowingStateLoss,
     * because the dialog is already being dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val currentActivity = this.activity ?: getCurrentActivity()
        (currentActivity as? XThemeBaseActivity<*, *>)?.baseDialogMap?.remove(showDialogTime)
        showDialogTime = 0
        super<DialogInterceptor>.dismissDialog()
        super<XDialogFragment>.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        debugLog("BaseDialog onPause() -> ${this.javaClass.simpleName}")
    }

    override fun onResume() {
        super.onResume()
        debugLog("BaseDialog onResume() -> ${this.javaClass.simpleName}")
    }

    override fun onStart() {
        debugLog("BaseDialog onStart() -> ${this.javaClass.simpleName}")
        // If the superclass onStart throws, the stack trace is printed and the dialog is dismissed
        // instead of the exception propagating.
        try {
            super.onStart()
        } catch (e: Exception) {
            e.printStackTrace()
            dismissAllowingStateLoss()
        }
    }

    override fun onStop() {
        super.onStop()
        debugLog("BaseDialog onStop() -> ${this.javaClass.simpleName}")
    }

    /**
     * DialogFragment.show commits its transaction asynchronously, so this.activity may still be
     * null here. That is why the activity-stack fallback is used before registering in
     * baseDialogMap.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        isShown = true
        showCallbackList.forEach {
            it?.invoke()
        }
        showDialogTime = System.currentTimeMillis()
        val currentActivity = this.activity ?: getCurrentActivity()
        debugLog( "show currentActivity = ${currentActivity}","baseDialogMap")
        (currentActivity as? XThemeBaseActivity<*, *>)?.baseDialogMap?.let {
            it.put(showDialogTime, this)
            debugLog( "show put ${showDialogTime} = $TAG","baseDialogMap")
            debugLog( "baseDialogMap = ${it}","baseDialogMap")
        }
    }

    /**
     * The interceptor's showDialog runs before the fragment is actually shown.
     */
    override fun showDialog(activity: AppCompatActivity) {
        super<DialogInterceptor>.showDialog(activity)
        show(activity)
    }

    /**
     * Value 1 selects XthemeDialogLoading, 2 selects XthemeDialogLoading2, and any other value
     * selects XthemeDialogLoading3.
     */
    var loadingDialogType = 1

    /**
     * For example, with type 1 current, a call with showType 2 dismisses the old dialog and
     * inflates Loading2. A later call with 2 while it is showing returns early. Type 5 inflates
     * Loading3 but passes false as the last argument, because only a type of exactly 3 passes
     * true.
     */
    @Synchronized
    open fun showLoading(
        showType: Int = 1,
        title: String?,
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        // A new type closes the loading dialog if it is showing and always drops it, so the new
        // layout is created.
        if (loadingDialogType != showType) {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            loadingDialog = null
            loadingDialogType = showType
        }

        // The same type is already visible, so the cancel settings and listener from this call are
        // not applied.
        if (loadingDialog?.isShowing == true) {
            return
        }

        if (loadingDialog == null){
            val binding: ViewDataBinding = when(loadingDialogType){
                1 -> {
                    XthemeDialogLoadingBinding.inflate(layoutInflater)
                }
                2 -> {
                    XthemeDialogLoading2Binding.inflate(layoutInflater)
                }
                else -> {
                    XthemeDialogLoading3Binding.inflate(layoutInflater)
                }

            }
            loadingDialog = LoadingDialogProvider.createLoadingDialog(
                requireContext(),
                title,
                binding.root,
                loadingDialogType == 3
            )
        }
        // These settings are applied on every call that reaches this point, whether the dialog is
        // new or reused.
        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
        loadingDialog?.setOnCancelListener(onCancelListener)
        loadingDialog?.show()
    }

    /**
     * This interface entry point always uses loading layout type 1.
     */
    override fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        showLoading(1, title, isCancelable, isCancelOutside, onCancelListener)
    }

    /**
     * A null current activity makes the comparison false, so ActivityManager.getLastTwo() is
     * returned. That result is not checked for finishing or destroyed.
     */
    private fun getCurrentActivity(): Activity? {
        val activity = ActivityManager.getCurrentActivity()
        return if (activity?.isFinishing == false && !activity.isDestroyed) {
            activity
        } else {
            ActivityManager.getLastTwo()
        }
    }

    /**
     * The dialog is hosted by the fragment's child FragmentManager, not by the activity's manager.
     */
    open fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, getDialogFragmentTag())
    }

    /**
     * The manager is chosen in this order: the owner's own manager if it is an activity or
     * fragment, then the current activity's manager, then the manager of getLastTwo's activity. If
     * none is a FragmentActivity, the result is null.
     */
    private fun getFragmentManager(context: LifecycleOwner?): FragmentManager? {
        return when (context) {
            is FragmentActivity -> {
                context.supportFragmentManager
            }

            is Fragment -> {
                context.childFragmentManager
            }

            else -> {
                val activity = ActivityManager.getCurrentActivity()
                when (activity) {
                    is FragmentActivity -> {
                        activity.supportFragmentManager
                    }

                    else -> {
                        (ActivityManager.getLastTwo() as? FragmentActivity)?.supportFragmentManager
                    }
                }
            }
        }
    }

    /**
     * When no FragmentManager is found, nothing is shown and no error is raised.
     */
    fun show(context: LifecycleOwner? = null) {
        getFragmentManager(context)?.let {
            show(it, getDialogFragmentTag())
        }
    }

    /**
     * A finishing or destroyed activity is skipped silently.
     */
    open fun show(activity: AppCompatActivity) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            val fragmentManager = activity.supportFragmentManager
            show(fragmentManager, getDialogFragmentTag())
        }
    }

    fun show() {
        getCurrentActivity()?.let {
            // A non-AppCompat activity falls back to the activity stack lookup
            val owner: LifecycleOwner? = it as? AppCompatActivity
            show(owner)
        }
    }
}
