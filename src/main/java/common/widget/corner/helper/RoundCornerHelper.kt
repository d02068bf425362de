/*
 * Clips a view to a rounded rectangle with a radius in pixels by installing an outline provider. A
 * negative radius instead puts back the background outline and stops clipping. All other overloads
 * only convert Int to Float where needed and call setRoundCorner(view, Float).
 */
package common.widget.corner.helper

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 圆角: 按圆角半径(px)裁剪视图的轮廓; 半径小于0时取消裁剪
 */
object RoundCornerHelper {

    fun setRoundCorner(view: View, radius: Float) {
        // Zero isn't negative, so radius 0 still clips, to a rectangle with square corners.
        if (radius < 0) {
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
            view.clipToOutline = false
            return
        }
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rectangle uses the view's size at the time the outline is requested, so it
                // follows later size changes.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        view.clipToOutline = true
    }

    fun setRoundCorner(view: View, radius: Int) = setRoundCorner(view, radius.toFloat())

    fun setCornerRadius(view: View, radius: Float) = setRoundCorner(view, radius)

    fun setCornerRadius(view: View, radius: Int) = setRoundCorner(view, radius.toFloat())

    fun applyCornerRadius(view: View, radius: Float) = setRoundCorner(view, radius)

    fun applyCornerRadius(view: View, radius: Int) = setRoundCorner(view, radius.toFloat())

    fun applyRadius(view: View, radius: Float) = setRoundCorner(view, radius)

    fun setRadius(view: View, radius: Float) = setRoundCorner(view, radius)
}
