/*
 * Shows a full-width bottom dialog where the user picks gallery or camera, and reports the choice
 * through a callback: true for gallery, false for camera. The close button dismisses without
 * calling it. The callback is set through setBtnBlock, which returns the dialog so the call can be
 * chained before showing.
 */
package com.net.camera.ui.dialog

import android.view.Gravity
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseDialog
import com.net.camera.databinding.DialogFaceSelectTipsBinding
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.setSingleClick

class FaceSelectTipsDialog : MBBaseDialog<DialogFaceSelectTipsBinding>() {

    var mBlock: ((Boolean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_face_select_tips
    }

    override fun cancelable(): Boolean = true

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWidth(): Int {
        return requireActivity().getScreenWidth()
    }

    override fun initListener() {
        binding.run {
            closeImage.setSingleClick {
                dismissAllowingStateLoss()
            }
            galleryText.setSingleClick {
                // The callback runs before dismissing; with no callback set, the click only
                // dismisses.
                mBlock?.invoke(true)
                dismissAllowingStateLoss()
            }
            cameraText.setSingleClick {
                mBlock?.invoke(false)
                dismissAllowingStateLoss()
            }
        }
    }

    fun setBtnBlock(block: (Boolean) -> Unit): FaceSelectTipsDialog {
        mBlock = block
        return this
    }

}
