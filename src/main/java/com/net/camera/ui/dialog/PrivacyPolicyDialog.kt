/*
 * Shows the agreement text in a dialog the base class is told is not cancelable, and turns each
 * 《…》 title into a tappable link that routes to a web page with a url and title. initView builds
 * the spans from the string resource. initListener wires the refuse and confirm buttons: each
 * dismisses the dialog, then notifies clickBtnListener if one is set.
 */
package com.net.camera.ui.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseDialog
import com.net.camera.databinding.DialogPrivacyPolicyBinding
import com.net.camera.ext.navigation
import com.net.camera.ext.pageRouter
import com.net.camera.manager.AgreementManager
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.resourceColor

class PrivacyPolicyDialog : MBBaseDialog<DialogPrivacyPolicyBinding>() {
    interface ClickBtnListener {
        fun onClickRefuseListener()
        fun onClickConfirmListener()
    }

    /** 按钮点击回调 */
    var clickBtnListener: ClickBtnListener? = null

    companion object {
        fun newInstance(): PrivacyPolicyDialog {
            return PrivacyPolicyDialog()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_privacy_policy
    }

    override fun getMargin(): Int {
        return 50.dpToPx()
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun initListener() {
        binding.btnRefuse.setOnClickListener {
            dismiss()
            clickBtnListener?.onClickRefuseListener()
        }
        binding.btnConfirm.setOnClickListener {
            dismiss()
            clickBtnListener?.onClickConfirmListener()
        }
    }

    override fun initView() {
        super.initView()

        val textStr = requireContext().resources.getString(R.string.agreement)
        val spannableString = SpannableStringBuilder(textStr)
        /**
         * 主要规则：
         * 对类似 “我是《北京》上海市”的格式进行处理，对于书名号内的文字进行点击效果处理。
         */
        var start = 0
        // start holds the index of the 《 that comes before the current segment; for 我是《北京》上海市 the
        // segments are 我是 and 北京》上海市.
        val array = textStr.split("《")
        for (text in array) {
            val end = text.indexOf("》")
            if (end != -1) {
                // The span runs from the 《 through the 》: in the example start is 2 and end is 2,
                // so temp is 6 and the span covers 《北京》.
                val temp = start + end + 2

                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The whole segment, including any text after the 》, picks the target: the
                        // privacy policy if it contains 隐私政策, otherwise the user agreement.
                        if (text.contains("隐私政策")) {
                            val paramsMap = mutableMapOf<String, Any>()
                            paramsMap["url"] = AgreementManager.privacyAgreement
                            paramsMap["title"] = "隐私政策"
                            pageRouter("/app/WebNativeActivity", paramsMap).navigation()
                        } else {
                            val paramsMap = mutableMapOf<String, Any>()
                            paramsMap["url"] = AgreementManager.serviceAgreement
                            paramsMap["title"] = "用户协议"
                            pageRouter("/app/WebNativeActivity", paramsMap).navigation()
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = com.zalrotia.pay.R.color.color_theme.resourceColor()
                        ds.isUnderlineText = false
                    }
                }, start, temp, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Skips the segment and the next 《, so start moves from 2 to 9 in the example.
                start += text.length + 1
            } else {
                // For the first segment this lands start on the first 《, which is 2 in the
                // example.
                start += text.length
            }
        }

        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvContent.apply {
            // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent
            // highlight hides the tap background.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
            highlightColor = Color.TRANSPARENT
        }
    }
}
