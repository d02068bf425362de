/*
 * Shows a one-time guide overlay as a plain fragment inside the host activity's dialogContainer
 * view rather than as a real dialog. The show method reveals the container and adds the fragment,
 * and any touch on the overlay removes it and hides the container again.
 */
package com.net.camera.ui.dialog

import android.view.View
import androidx.core.view.isVisible
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseActivity
import com.net.camera.base.MBBaseFragment
import com.net.camera.base.MBBaseViewModel
import com.net.camera.databinding.DialogVideoDetialGuideBinding

class VideoDetailGuideDialog :
    MBBaseFragment<DialogVideoDetialGuideBinding, MBBaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_video_detial_guide

    }

    override fun initView() {
        super.initView()
        // Returning false leaves the touch unconsumed, so the first touch both closes the guide
        // and continues its normal dispatch.
        binding.root.setOnTouchListener { _, _ ->
            dismissAllowingStateLoss()
            return@setOnTouchListener false

        }
    }

    fun dismissAllowingStateLoss() {
        // Only works when the host is an MBBaseActivity. With any other host, nothing is removed
        // or hidden.
        if (activity is MBBaseActivity<*, *>) {
            (activity as MBBaseActivity<*, *>).supportFragmentManager.beginTransaction().remove(this)
                .commitAllowingStateLoss()
            (activity as MBBaseActivity<*, *>).findViewById<View>(R.id.dialogContainer).isVisible = false
        }
    }

    fun show(act: MBBaseActivity<*, *>) {
        // The container is made visible before the fragment is added, so the overlay is not left
        // inside a hidden view.
        act.findViewById<View>(R.id.dialogContainer).isVisible = true
        act.supportFragmentManager.beginTransaction().add(R.id.dialogContainer, this)
            .commitAllowingStateLoss()
    }
}
