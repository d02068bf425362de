package com.cyvozo.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line TextView without the font's extra top and bottom padding, so short labels such as the
 * ":" between countdown digits line up with the digits beside them.
 */
class NoPaddingSingleLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        includeFontPadding = false
        isSingleLine = true
    }
}
