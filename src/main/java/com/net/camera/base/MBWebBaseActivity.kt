/*
 * Base web activity that avoids closing onto nothing and shows a loading dialog in one of three
 * layouts. finish checks the tracked activities and may route to the main screen first. The
 * parent's showLoading funnels into the typed overload, which caches one dialog in loadingDialog
 * and rebuilds it only when the type changes.
 */
package com.net.camera.base

import android.content.DialogInterface
import androidx.databinding.ViewDataBinding
import com.net.camera.databinding.LoadingDialog2Binding
import com.net.camera.databinding.LoadingDialog3Binding
import com.net.camera.databinding.LoadingDialogBinding
import com.net.camera.ext.navigation
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.extensions.getSimpleName
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.web.WebBaseActivity

abstract class MBWebBaseActivity : WebBaseActivity() {
    /**
     * Layout type of the dialog held in loadingDialog; each typed showLoading call compares
     * against it to decide whether that dialog can be reused.
     */
    var loadingDialogType = 1

    override fun finish() {
        val activity = ActivityManager.getActivity("MainActivity")
        val activitySize = ActivityManager.getActivitySize()
        // Outside the splash screen, with no MainActivity tracked and at most one activity left,
        // it navigates to the main route first and finishes only once the callback reports
        // arrival; if arrival is false, this activity stays open.
        if (getSimpleName() != "SplashActivity" && activity == null && activitySize <= 1) {
            navigation("/app/MainActivity") { isArrived, _ ->
                if (isArrived) super.finish()
            }
        } else {
            super.finish()
        }
    }

    override fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // A null title is not passed on, so the overload's default title applies instead of null;
        // both branches use layout type 1.
        if (title == null) {
            showLoading(
                showType = 1,
                isCancelable = isCancelable,
                isCancelOutside = isCancelOutside,
                onCancelListener = onCancelListener
            )
        } else {
            showLoading(
                showType = 1,
                title = title,
                isCancelable = isCancelable,
                isCancelOutside = isCancelOutside,
                onCancelListener = onCancelListener
            )
        }
    }

    @Synchronized
    open fun showLoading(
        showType: Int = 1,
        title: String? = "等一下哦，马上就好了",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null
    ) {
        if (isDestroyed) return
        // A dialog of another type is dismissed if visible and dropped, so it gets rebuilt with the
        // new layout.
        if (loadingDialogType != showType) {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            loadingDialog = null
            loadingDialogType = showType
        }
        // An already visible dialog of the same type is left alone, so the cancel settings passed
        // here are not applied to it.
        if (loadingDialog?.isShowing == true) return
        if (loadingDialog == null) {
            // Types 2 and 1 pick their own layouts and any other value falls back to the third;
            // only type 3 passes true as the last argument.
            val viewDataBinding: ViewDataBinding =
                when (loadingDialogType) {
                    2 -> LoadingDialog2Binding.inflate(layoutInflater)
                    1 -> LoadingDialogBinding.inflate(layoutInflater)
                    else -> LoadingDialog3Binding.inflate(layoutInflater)
                }
            loadingDialog =
                LoadingDialogProvider.createLoadingDialog(
                    this,
                    title,
                    viewDataBinding.root,
                    loadingDialogType == 3
                )
        }
        loadingDialog?.setCancelable(isCancelable)
        loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
        loadingDialog?.setOnCancelListener(onCancelListener)
        loadingDialog?.show()
    }
}
