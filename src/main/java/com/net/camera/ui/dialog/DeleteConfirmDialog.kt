/*
 * Shows a non-cancelable confirmation with a title, a message and two buttons, defaulting to an
 * account-deletion prompt. newInstance stores the four texts in the arguments; initListener reads
 * them, fills the views, hides any button whose text is blank and wires the clicks. Each click
 * passes false for the left button or true for the right one to the callback. The dialog closes
 * only when there is no callback or when the callback returns true.
 */
package com.net.camera.ui.dialog

import android.os.Bundle
import android.view.View
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseDialog
import com.net.camera.databinding.DialogDeleteConfimBinding
import com.xy.xframework.extensions.setSingleClick

class DeleteConfirmDialog: MBBaseDialog<DialogDeleteConfimBinding>() {
    /**
     * Returning false keeps the dialog open, so the caller can refuse the close.
     */
    var block: ((Boolean) -> Boolean)? = null
    var title = "是否注销账号？"
    var content = "若审核通过，15天内您的账号将被注\n销成功。注销完成后，该设备无法再\n次注册或使用此APP，请您谨慎操作"
    var leftBtn = "确认"
    var rightBtn = "取消"

    override fun getLayoutId() = R.layout.dialog_delete_confim

    companion object {
        fun newInstance(
            title: String,
            content: String,
            leftBtn: String,
            rightBtn: String
        ): DeleteConfirmDialog {
            return DeleteConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("content", content)
                    putString("leftBtn", leftBtn)
                    putString("rightBtn", rightBtn)
                }
            }
        }
    }

    override fun initListener() {
        title = arguments?.getString("title") ?: title
        content = arguments?.getString("content") ?: content
        // Unlike title and content, a missing button text becomes empty rather than keeping its
        // default, and the blank check below then hides that button.
        leftBtn = arguments?.getString("leftBtn") ?: ""
        rightBtn = arguments?.getString("rightBtn") ?: ""
        binding.title.text = title
        binding.content.text = content
        binding.btnLeft.text = leftBtn
        binding.btnRight.text = rightBtn
        if (leftBtn.isBlank()) {
            binding.btnLeft.visibility = View.GONE
        }
        if (rightBtn.isBlank()) {
            binding.btnRight.visibility = View.GONE
        }
        binding.btnLeft.setSingleClick {
            if (block == null) {
                dismissAllowingStateLoss()
            } else {
                if (block?.invoke(false) == true) {
                    dismissAllowingStateLoss()
                }
            }
        }
        binding.btnRight.setSingleClick {
            if (block == null) {
                dismissAllowingStateLoss()
            } else {
                if (block?.invoke(true) == true) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun cancelable(): Boolean = false

    /**
     * Writes into the existing arguments and does nothing when none were set; it has to run before
     * initListener reads them.
     */
    fun putString(key: String, value: String?) = this.apply {
        arguments?.putString(key, value)
    }

    fun setBtnCallBack(block: (Boolean) -> Boolean) = this.apply {
        this.block = block
    }
}
