/*
 * A centered, non-cancelable dialog that explains a permission request before picking a photo or
 * using the camera. Its text depends on the "permissionType" argument. The sure button reports
 * clickAllow and then dismisses. Every other dismissal, such as the close image, makes onDismiss
 * report clickRefuse instead. The listener must be set before the user taps anything, or both
 * callbacks are silently skipped.
 */
package com.net.camera.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseDialogFragment
import com.net.camera.base.MBBaseViewModel
import com.net.camera.databinding.DialogPictureSelectPermissionBinding
import com.xy.xframework.extensions.setSingleClick

/**
 * Description : 选择照片或拍照前的权限申请弹窗
 */
class PictureSelectPermissionDialog: MBBaseDialogFragment<DialogPictureSelectPermissionBinding, MBBaseViewModel>() {
    companion object {
        /**
         * The argument is stored under "permissionType". Any value other than "camera", including
         * the default empty string, shows the photo-library text.
         */
        fun newInstance(perType: String? = ""): PictureSelectPermissionDialog {
            val dialog = PictureSelectPermissionDialog()
            val bundle = Bundle()
            bundle.putString("permissionType", perType)
            dialog.arguments = bundle
            return dialog
        }
    }

    interface ClickAllowListener{
        fun clickAllow()
        fun clickRefuse()
    }
    override fun getLayoutId() = R.layout.dialog_picture_select_permission

    override fun getGravity() = Gravity.CENTER

    override fun cancelable(): Boolean {
        return false
    }
    var listener: ClickAllowListener? = null
    /**
     * This stays true until the sure button is pressed, and onDismiss uses it to tell an allow
     * from a refusal.
     */
    var clickEmptyView = true
    override fun initListener() {
        binding.sureButton.setSingleClick {
            // The flag is cleared before dismissing, so onDismiss does not also report a refusal.
            clickEmptyView = false
            listener?.clickAllow()
            dismissAllowingStateLoss()
        }
        binding.closeImage.setSingleClick {
            dismissAllowingStateLoss()
        }
    }
    private var mPerType: String? = "picture"
    override fun initView() {
        arguments?.let {
             // A missing key or a null value falls back to "picture".
             mPerType = it.getString("permissionType") ?: "picture"
        }
        // Only the exact value "camera" selects the camera wording.
        if(mPerType == "camera"){
            binding.titleText.text = "请允许相机权限"
            binding.contentText.text = "需要您的允许，用于使用相机拍摄照片生成AI效果。"
        }else{
            binding.titleText.text = "请允许照片访问权限"
            binding.contentText.text = "需要您的允许，用于访问照片库，选择本地照片生成AI效果。"
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports a refusal for every dismissal that did not come from the sure button.
        if(clickEmptyView){
            listener?.clickRefuse()
        }
    }
}
