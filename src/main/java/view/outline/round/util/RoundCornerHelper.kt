package view.outline.round.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 通过轮廓裁剪给 View 设置圆角（px）；radius 小于 0 时取消裁剪
 */
object RoundCornerHelper {
    fun applyRadius(view: View, radius: Float) {
        if (radius < 0) {
            view.clipToOutline = false
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
            return
        }
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
    }
}
