/*
 * Bottom-anchored, screen-wide confirmation dialog that shows a circular face image from the
 * "faceBean" argument and sizes its face area from "btnTopPx". A caller registers a Boolean
 * callback through setBtnBlock before showing. Confirm reports true and cancel reports false, each
 * then dismissing, while the close icon dismisses without reporting.
 */
package com.net.camera.ui.dialog

import android.view.Gravity
import com.net.camera.base.MBBaseDialog
import com.net.camera.bean.UserFaceBean
import com.net.camera.databinding.DialogFaceDeleteBinding
import com.net.camera.ext.getConstraintLayoutLayoutParams
import com.zalrotia.artcamera.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.loadCircleCrop
import com.xy.xframework.extensions.setSingleClick

class FaceDeleteTipsDialog : MBBaseDialog<DialogFaceDeleteBinding>() {
    // Called with true on confirm, false on cancel
    var mBlock: ((Boolean) -> Unit)? = null
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getLayoutId(): Int = R.layout.dialog_face_delete

    override fun getWidth(): Int = requireActivity().getScreenWidth()

    override fun initListener() {
        val face = arguments?.getSerializable("faceBean") as? UserFaceBean
        face?.let {
            binding.ivFace.loadCircleCrop(face.mlfb?.getFaceUrl())
        }
        // If the bundle exists but lacks the key, getInt yields 0, so the 213dp default applies
        // only when arguments is null.
        val top = arguments?.getInt("btnTopPx")?:213.dpToPx()
        binding.clFace.getConstraintLayoutLayoutParams()?.height=top
        binding.closeImage.setSingleClick {
            this.dismissAllowingStateLoss()
        }
        binding.sureText.setSingleClick {
            // The callback runs before dismissal; if none was set, the dialog just closes.
            mBlock?.let { it(true) }
            this.dismissAllowingStateLoss()
        }
        binding.cancelText.setSingleClick {
            mBlock?.let { it(false) }
            this.dismissAllowingStateLoss()
        }
    }

    fun setBtnBlock(block: ((Boolean) -> Unit)): FaceDeleteTipsDialog {
        mBlock = block
        return this
    }

    override fun cancelable(): Boolean {
        return true
    }
}
