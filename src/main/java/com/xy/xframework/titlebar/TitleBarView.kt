/*
 * Builds a fixed title bar in code: a white FrameLayout whose children are 44 dp high. It holds a
 * back button at the start, a bold title centred across the whole bar, and right-side text at the
 * end that stays hidden until it has text. Sizes are dp times the density, truncated to whole
 * pixels.
 */
package com.xy.xframework.titlebar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * 页面标题栏: 返回键、居中标题、右侧文字
 */
class TitleBarView(context: Context) : FrameLayout(context) {

    private val density = context.resources.displayMetrics.density

    val ivBack = ImageView(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setColorFilter(Color.BLACK)
        scaleType = ImageView.ScaleType.CENTER
        // Back works only when the view was created with an Activity context; under any other
        // context the click does nothing.
        setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    val tvTitle = TextView(context).apply {
        setTextColor(Color.BLACK)
        textSize = 17f
        typeface = Typeface.DEFAULT_BOLD
        gravity = Gravity.CENTER
    }

    val tvRight = TextView(context).apply {
        setTextColor(Color.BLACK)
        textSize = 14f
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    var rightClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            // The listener goes on the right-side text only, which receives clicks only while
            // setRightText has made it visible.
            tvRight.setOnClickListener(value)
        }

    init {
        setBackgroundColor(Color.WHITE)
        val size = (44 * density).toInt()
        addView(ivBack, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        // The title is centred in the full bar width, not in the space beside the back button.
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.CENTER))
        addView(tvRight, LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END or Gravity.CENTER_VERTICAL).apply {
            marginEnd = (16 * density).toInt()
        })
    }

    fun setTitle(title: CharSequence?) {
        tvTitle.text = title
    }

    fun setRightText(text: CharSequence?) {
        tvRight.text = text
        tvRight.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setBackIcon(drawable: Drawable?) {
        ivBack.setImageDrawable(drawable)
    }

    fun setTitleBarBuilder(builder: TitleBarBuilder) {
        if (builder.backIcon != 0) ivBack.setImageResource(builder.backIcon)
        // Colour ids are resolved through the context; a 0 id leaves the current value in place.
        if (builder.backgroundColor != 0) setBackgroundColor(ContextCompat.getColor(context, builder.backgroundColor))
        if (builder.titleTextColor != 0) tvTitle.setTextColor(ContextCompat.getColor(context, builder.titleTextColor))
    }
}
