/*
 * Shows a non-cancelable agreement prompt whose text has two tappable markers that open the user
 * agreement and the privacy policy through AgreementManager. initView builds the spanned text from
 * a string resource. initListener wires the three buttons to allowClickListener and to dismissal.
 */
package com.net.camera.ui.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseDialog
import com.net.camera.databinding.DialogAgreementBinding
import com.net.camera.ext.navigation
import com.net.camera.manager.AgreementManager
import com.xy.xframework.extensions.setSingleClick

/**
 * description 协议弹窗
 */
class AgreementDialog : MBBaseDialog<DialogAgreementBinding>() {

    /**
     * Gets false from the cancel button and true from the title button; while null, choices are
     * ignored.
     */
    var allowClickListener:((allowClick: Boolean) -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_agreement

    override fun cancelable(): Boolean {
        return false
    }

    override fun initListener() {
        binding.cancelText.setOnClickListener {
            allowClickListener?.invoke(false)
            dismissAllowingStateLoss()
        }
        // Debounced to 1000 ms so a double tap reports agreement once; it dismisses before
        // reporting, unlike the cancel button.
        binding.titleText.setSingleClick(1000) {
            dismissAllowingStateLoss()
            allowClickListener?.invoke(true)
        }
        // Closing dismisses without calling allowClickListener, so the caller gets neither true
        // nor false.
        binding.closeImage.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        val content = context?.resources?.getString(R.string.login_service_agreement)
        val agreement = SpannableStringBuilder(content)
        val ussAgreementSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementManager.getUserAgreement()?.let { it.navigation() }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(com.zalrotia.pay.R.color.color_666666)
                ds.isUnderlineText = false
            }
        }
        val privacyAgreementSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementManager.getPrivacyPolicyAgreement()?.let { it.navigation() }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(com.zalrotia.pay.R.color.color_666666)
                ds.isUnderlineText = false
            }
        }
        // The resource must contain both markers; each is six characters long, matching the +6 end
        // offsets below, so a marker found at index 10 is spanned over 10 until 16.
        val ussAgreementStart = content!!.indexOf("《用户协议》")
        val privacyAgreementStart = content.indexOf("《隐私政策》")
        agreement.setSpan(ussAgreementSpan, ussAgreementStart, ussAgreementStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreement.setSpan(privacyAgreementSpan, privacyAgreementStart, privacyAgreementStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.contentText.movementMethod = ScrollingMovementMethod.getInstance()
        // LinkMovementMethod routes taps to the ClickableSpans and still scrolls, since it extends
        // ScrollingMovementMethod.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.setText(agreement)
        // Transparent so a tapped link shows no highlight.
        binding.contentText.highlightColor = Color.TRANSPARENT
    }
}
