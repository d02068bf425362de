package com.net.camera.util

import android.app.Activity
import android.view.ViewGroup

/**
 * Scales design sizes (dp on a 812 dp high design) to pixels of this screen's height, so a layout
 * keeps its proportions on short and tall screens.
 */
class DpSizeUtils(activity: Activity) {
    private val screenHeight = activity.resources.displayMetrics.heightPixels

    fun getHeightDpValue(dp: Int): Int = (dp * screenHeight / DESIGN_HEIGHT.toFloat()).toInt()

    fun applyViews(views: List<DpView>) {
        views.forEach { item ->
            val view = item.view ?: return@forEach
            val params = view.layoutParams ?: return@forEach
            item.width?.let { params.width = getHeightDpValue(it) }
            item.height?.let { params.height = getHeightDpValue(it) }
            (params as? ViewGroup.MarginLayoutParams)?.apply {
                item.topMargin?.let { topMargin = getHeightDpValue(it) }
                item.leftMargin?.let { leftMargin = getHeightDpValue(it) }
                item.rightMargin?.let { rightMargin = getHeightDpValue(it) }
                item.bottomMargin?.let { bottomMargin = getHeightDpValue(it) }
            }
            view.layoutParams = params
        }
    }

    companion object {
        private const val DESIGN_HEIGHT = 812
    }
}
