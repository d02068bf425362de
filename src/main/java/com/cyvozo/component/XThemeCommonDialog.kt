/*
 * Two-button prompt dialog. Its texts and cancelable flag travel in the fragment arguments that
 * newInstance builds. initView copies them into the binding and hides the no-title and up-down
 * layouts. A button click dismisses the dialog first and then passes the button key to the block
 * set by setBtnBlock.
 */
package com.cyvozo.component

import android.view.View
import androidx.core.os.bundleOf
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeDialogCommonBinding
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.xframework.extensions.dpToPx

/**
 * 通用提示弹窗：标题、内容与左右两个按钮，按钮点击关闭弹窗并回调 "leftOrUp" / "rightOrDown"
 */
class XThemeCommonDialog : XThemeBaseDialogFragment<XthemeDialogCommonBinding, XThemeBaseViewModel>() {

    private var btnBlock: ((String) -> Unit)? = null

    override fun getLayoutId() = R.layout.xtheme_dialog_common

    /**
     * Falls back to cancelable when the flag or the arguments are missing.
     */
    override fun cancelable() = arguments?.getBoolean("cancelable", true) ?: true

    override fun getMargin() = 40.dpToPx()

    override fun initView() {
        val args = arguments
        binding.clNoTitle.visibility = View.GONE
        binding.clStyleUpDown.visibility = View.GONE
        binding.tvTitle.text = args?.getString("title")
        binding.tvContent.text = args?.getString("content")
        binding.textBtnLeft.text = args?.getString("leftText")
        binding.textBtnRight.text = args?.getString("rightText")
        binding.textBtnLeft.setOnClickListener { onBtnClick("leftOrUp") }
        binding.textBtnRight.setOnClickListener { onBtnClick("rightOrDown") }
    }

    private fun onBtnClick(type: String) {
        // Dismissing with state loss allowed lets the click still work after the host has saved
        // its state.
        dismissAllowingStateLoss()
        btnBlock?.invoke(type)
    }

    /**
     * Returns the dialog itself so calls can be chained, as in newInstance(...).setBtnBlock {
     * }.showDialog().
     */
    fun setBtnBlock(block: (type: String) -> Unit) = apply { btnBlock = block }

    fun showDialog() = show()

    companion object {
        fun newInstance(
            title: String? = null,
            content: String? = null,
            leftText: String? = null,
            rightText: String? = null,
            cancelable: Boolean = true
        ) = XThemeCommonDialog().apply {
            arguments = bundleOf(
                "title" to title,
                "content" to content,
                "leftText" to leftText,
                "rightText" to rightText,
                "cancelable" to cancelable
            )
        }
    }
}
