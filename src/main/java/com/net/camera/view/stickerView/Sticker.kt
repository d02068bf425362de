package com.net.camera.view.stickerView

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import androidx.annotation.IntRange

/**
 * 贴纸基类: 内容在 (0,0,width,height) 中绘制, 由 matrix 决定它在 StickerView 中的位置、缩放、旋转与翻转。
 */
abstract class Sticker {
    /**
     * Assigning copies the values, so two stickers never share one matrix.
     */
    var matrix: Matrix = Matrix()
        set(value) {
            field.set(value)
        }
    var isFlippedHorizontally = false
    var isFlippedVertically = false

    abstract fun draw(canvas: Canvas)

    abstract val width: Int

    abstract val height: Int

    abstract val drawable: Drawable

    abstract fun setDrawable(drawable: Drawable): Sticker

    abstract fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int): Sticker

    open fun release() {}

    /** The four corners lt, rt, lb, rb in screen coordinates. */
    fun getMappedBoundPoints(): FloatArray {
        val w = width.toFloat()
        val h = height.toFloat()
        val points = floatArrayOf(0f, 0f, w, 0f, 0f, h, w, h)
        matrix.mapPoints(points)
        return points
    }

    fun getMappedCenterPoint(): PointF {
        val p = floatArrayOf(width / 2f, height / 2f)
        matrix.mapPoints(p)
        return PointF(p[0], p[1])
    }

    /** True when the screen point falls on the sticker, however it is moved, zoomed or turned. */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val p = floatArrayOf(x, y)
        inverse.mapPoints(p)
        return p[0] >= 0 && p[0] <= width && p[1] >= 0 && p[1] <= height
    }
}
