/*
 * Shows a non-cancelable, screen-wide tips dialog over a background dimmed to 0.8, whose only
 * action is the cancel-making button. Callers attach the reaction through the chainable
 * setBtnCancelClickBlock; the button, debounced by setSingleClick, invokes it with true and then
 * dismisses.
 */
package com.net.camera.ui.dialog

import android.os.Bundle
import android.view.ViewGroup
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseDialogFragment
import com.net.camera.base.MBBaseViewModel
import com.net.camera.databinding.DialogBackdropAiProgressTipsBinding
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.setSingleClick

class BackdropAiProgressTipsDialog : MBBaseDialogFragment<DialogBackdropAiProgressTipsBinding,MBBaseViewModel>() {

    /**
     * Only ever invoked with true; if setBtnCancelClickBlock is never called, the button just
     * dismisses.
     */
    var mCancelBlock: ((select: Boolean) -> Unit)? = null


    override fun getWidth() = requireContext().getScreenWidth()

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.dialog_backdrop_ai_progress_tips

    override fun initView() {
        super.initView()
    }

    override fun initListener() {
        binding.tvCancelMake.setSingleClick {
            mCancelBlock?.invoke(true)
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.dimAmount = 0.8f
    }

    /**
     * Returns this so the call can be chained on the new dialog.
     */
    fun setBtnCancelClickBlock(cancelBlock: ((select: Boolean) -> Unit)): BackdropAiProgressTipsDialog {
        mCancelBlock = cancelBlock
        return this
    }
}
