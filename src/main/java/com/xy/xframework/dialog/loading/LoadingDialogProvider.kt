/*
 * Wraps customView, or a default dark box holding a spinner and a text view, in a Dialog with no
 * title bar and a transparent window. The shade behind it is removed unless hasBackground is true.
 * A non-empty title is written into the first TextView found in a depth-first search.
 */
package com.xy.xframework.dialog.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 加载框: 自定义布局或默认的转圈+标题
 */
object LoadingDialogProvider {

    /**
     * @param customView 加载框布局, 为空时用默认布局; 其中第一个TextView显示标题
     * @param hasBackground 为true时保留背景遮罩
     */
    fun createLoadingDialog(
        context: Context,
        title: String? = null,
        customView: View? = null,
        hasBackground: Boolean = false
    ): Dialog {
        val view = customView ?: defaultView(context)
        (view.parent as? ViewGroup)?.removeView(view)
        // A null or empty title leaves the text as it is; in the default view, that text is empty.
        if (!title.isNullOrEmpty()) findTextView(view)?.text = title
        return Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (!hasBackground) window?.setDimAmount(0f)
        }
    }

    private fun defaultView(context: Context): View {
        val density = context.resources.displayMetrics.density
        // 20 dp in pixels; for example, density 2.0 gives 40 px of padding on each side.
        val padding = (20 * density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            // 0xCC alpha makes a black box about 80 % opaque.
            background = ColorDrawable(0xCC000000.toInt())
            addView(ProgressBar(context))
            addView(TextView(context).apply { setTextColor(Color.WHITE) })
        }
    }

    /**
     * Pre-order search returning the first TextView, including the view itself; for the default
     * view, the spinner is passed over and the label is returned.
     */
    private fun findTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTextView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
