/*
 * Builds and shows three modal dialogs: a password prompt that hands the typed text to a
 * DevelopClickListener, an agreement dialog that reports the user's choice through a Boolean
 * callback, and a consent tip gated by DataStoreManager flags and config. Each function creates
 * its own dialog and wires its buttons, and the functions share no state with each other. The
 * consent tip reads DataStoreManager.showOppoCheckDialog and clears it when the user agrees, so it
 * is not shown again.
 */
package com.net.camera.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.zalrotia.artcamera.R
import com.net.camera.ext.navigation
import com.net.camera.manager.AgreementManager
import com.net.camera.manager.DataStoreManager
import com.cyvozo.component.XThemeCommonDialog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.setSingleClick

object DialogUtil {

    /**
     * A null context throws at the !! on the next line. A null clickListener means the commit
     * button only dismisses the dialog.
     */
    fun showDevelopDialog(context: Context?, clickListener: DevelopClickListener?) {
        val dialog = Dialog(context!!)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_develop_password, null, false)
        val editPassword = view.findViewById<EditText>(R.id.editPs)
        editPassword.requestFocus()
        view.findViewById<TextView>(R.id.btnCommit).setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed first, so the listener receives the typed text after the
            // dialog is gone.
            clickListener?.onClick(editPassword.text.toString(), it)
        }
        dialog.setContentView(view)
        dialog.show()

        dialog.setCanceledOnTouchOutside(false)

        // The size is set after show(): the window spans the screen width and is 150 dp tall.
        val window = dialog.window!!
        window.setLayout(context.getScreenWidth(), 150.dpToPx(context))
    }

    /**
     * The dialog is returned without being shown, so the caller must call show(). Back presses and
     * outside taps are disabled, so only the three buttons close it.
     */
    fun showLoginTipsDialog(context: Context, agree: (Boolean) -> Unit): Dialog {
        val dialog = Dialog(context, com.zalrotia.xad.R.style.BaseCustomDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null, false)
        dialog.setContentView(view)
        val lp = dialog.window?.attributes
        // A width of -1 equals MATCH_PARENT, which stretches the dialog across the window.
        lp?.width = -1
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)


        val btnAgree = view.findViewById<TextView>(R.id.btnAgree)
        val btnRefuse = view.findViewById<TextView>(R.id.btnRefuse)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)

        val content = context.resources.getString(R.string.login_service_agreement)
        val span = SpannableStringBuilder(content)
        val privacyAgreementClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementManager.getUserAgreement()?.let {
                    it.navigation()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(com.zalrotia.pay.R.color.color_666666)
                ds.isUnderlineText = false
            }
        }
        val userAgreementClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementManager.getPrivacyPolicyAgreement()?.let {
                    it.navigation()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.resources.getColor(com.zalrotia.pay.R.color.color_666666)
                ds.isUnderlineText = false
            }
        }
        // Each span covers exactly its bracketed title, found with indexOf in the loaded string.
        // For example, a six-character title starting at index 5 gets a span over indices 5 until
        // 11.
        var startIndex = content.indexOf("《用户协议》")
        span.setSpan(privacyAgreementClick, startIndex, startIndex + "《用户协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        startIndex = content.indexOf("《隐私政策》")
        span.setSpan(userAgreementClick, startIndex, startIndex + "《隐私政策》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        // LinkMovementMethod lets taps reach the ClickableSpans.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.text = span
        // A transparent highlight hides the selection color that would otherwise flash when a link
        // is tapped.
        tvContent.highlightColor = Color.TRANSPARENT

        btnAgree.setSingleClick(1000) {
            agree(true)
            dialog.dismiss()
        }
        btnRefuse.setSingleClick {
            agree(false)
            dialog.dismiss()
        }
        // The close icon dismisses without calling agree, so the caller gets no callback on this
        // path.
        ivClose.setSingleClick {
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * oppo审核图片的dialog
     */
    fun showOppoCheckTipDialog(activity: Activity) {
        // The function returns early unless the flag is set, the text is non-blank and the switch
        // entry is an Int equal to 1. A missing or non-Int entry ends here through the safe cast.
        if (!DataStoreManager.showOppoCheckDialog) return
        val useCheckText = DataStoreManager.globalConfig.pic_use_content
        if (useCheckText.isNullOrBlank()) return
        val switch =
            DataStoreManager.functionSwitchConfig["pic_use_content_switch"] as? Int ?: return
        if (switch == 1) {
            val dialog =
                XThemeCommonDialog.newInstance(
                    title = "温馨提示",
                    content = useCheckText,
                    leftText = "拒绝",
                    rightText = "同意",
                    cancelable = false
                )
                    .setBtnBlock { type ->
                        when (type) {
                            "leftOrUp" -> activity.finish()
                            else -> {
                                // Agreeing clears the flag, so later calls stop at the first
                                // check. Refusing finishes the activity instead.
                                DataStoreManager.showOppoCheckDialog = false
                            }
                        }
                    }
            dialog.showDialog()
        }

    }

    /**
     * Receives the password text and the tapped commit view from showDevelopDialog.
     */
    interface DevelopClickListener {
        fun onClick(password: String?, view: View?)
    }
}
