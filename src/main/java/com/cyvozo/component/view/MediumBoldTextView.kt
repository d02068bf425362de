package com.cyvozo.component.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView drawn in a medium-bold weight: the glyphs get a thin stroke around their fill, a
 * little lighter than a bold typeface. The weight is on by default and can be switched.
 */
class MediumBoldTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mediumBold = true

    init {
        applyWeight()
    }

    fun enableMediumBold(enable: Boolean) {
        if (mediumBold == enable) return
        mediumBold = enable
        applyWeight()
        invalidate()
    }

    private fun applyWeight() {
        paint.style = if (mediumBold) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
        paint.strokeWidth = if (mediumBold) 0.7f else 0f
    }
}
