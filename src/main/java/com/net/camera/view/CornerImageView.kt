/*
 * Image view whose corners are rounded by RoundCornerHelper, with the radius set from the
 * roundCornerRadius XML attribute or in code.
 */
package com.net.camera.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.net.camera.R

import common.widget.corner.helper.RoundCornerHelper

class CornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView)
        // Reads the radius as a layout dimension in pixels, defaulting to 0 when absent.
        setRoundCorner(ta.getLayoutDimension(R.styleable.CornerImageView_roundCornerRadius, 0))
        ta.recycle()
    }

    fun setRoundCorner(radius: Int) {
        // Below API 21 the call does nothing, so corners stay square.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            RoundCornerHelper.setRoundCorner(this, radius)
        }
    }

}
