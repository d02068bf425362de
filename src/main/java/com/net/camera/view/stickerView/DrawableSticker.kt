/*
 * Draws a Drawable sticker through the sticker's matrix, optionally with overlay text. In draw,
 * the drawable is stretched to realBounds. If the object is a StickerIcon with iconMode and
 * guideMode set, a label is placed above or below the icon according to iconType(). With guideMode
 * alone, the area is dimmed and two hint lines are drawn. Text size is divided by the matrix's
 * scale so labels keep about 14dp on screen. width and height report 32dp in iconMode, otherwise
 * the drawable's intrinsic size, or -1 with no drawable.
 */
package com.net.camera.view.stickerView

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint

import androidx.annotation.IntRange

import com.xy.xframework.extensions.dpToPx


/**
 * 基于 Drawable 绘制的贴纸
 */
open class DrawableSticker(drawable: Drawable?) : Sticker() {
    private var innerDrawable: Drawable?
    var iconMode = false
    var guideMode = false
    private val textPaint by lazy {
        TextPaint().apply {
            isAntiAlias = true
            textSize = dp14
            strokeWidth = 0.9f
            style = Paint.Style.FILL_AND_STROKE
            color = Color.WHITE
        }
    }
    private val dp14 = 14f.dpToPx()

    init {
        innerDrawable = drawable
    }

    /**
     * Computed once at construction from width and height, so a later setDrawable or iconMode
     * change does not resize the drawing bounds.
     */
    private val realBounds: Rect = Rect(0, 0, width, height)
    open override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        innerDrawable?.bounds = realBounds
        innerDrawable?.draw(canvas)
        if ((this is StickerIcon) && iconMode && guideMode) {
            val rect = Rect()
            textPaint.textSize = dp14
            textPaint.getTextBounds("旋转", 0, 2, rect)
            val inputWidth = realBounds.width()
            val mapRect = RectF(rect)
            matrix.mapRect(mapRect)
            // Cancels the matrix scale: if the matrix doubles sizes, the mapped width is twice the
            // raw width, scale is 0.5, and 7dp text drawn here shows as 14dp.
            val scale = (rect.width() / 2f) / (mapRect.width() / 2f)
            textPaint.textSize = dp14 * scale
            textPaint.getTextBounds("旋转", 0, 2, rect)
            val textWidth = rect.width()
            // Labels are centred horizontally; types 3 and 2 sit below the icon at 1.3 × height,
            // and type 1 sits above it near 0.1 × height.
            if (this.iconType() == 3) {
                canvas.drawText("旋转", (inputWidth - textWidth) / 2f, 1.3f * height + rect.height()/2f, textPaint)
            } else if (this.iconType() == 2) {
                canvas.drawText("翻转", (inputWidth - textWidth) / 2f, 1.3f * height + rect.height()/2f, textPaint)
            } else if (this.iconType() == 1) {
                canvas.drawText("复制", (inputWidth - textWidth) / 2f, 0.1f * height - rect.height() / 2f, textPaint)
            }
        } else if (guideMode) {
            // Fills the current clip with half-transparent black before the hint text.
            canvas.drawColor(Color.parseColor("#80000000"))
            val rect = Rect()
            textPaint.textSize = dp14
            textPaint.getTextBounds("按住移动位置", 0, 6, rect)
            val mapRect = RectF(rect)
            matrix.mapRect(mapRect)
            val scale = (rect.width() / 2.0) / (mapRect.width() / 2.0)
            textPaint.textSize = scale.toFloat() * dp14
            textPaint.getTextBounds("按住移动位置", 0, 6, rect)
            // This local height shadows the property and is used as twice the text height for line
            // spacing.
            val height = rect.height() * 2
            val heightF = rect.height() * 0.6f
            canvas.drawText("按住移动位置", realBounds.right / 2f - rect.width() / 2f, realBounds.bottom/2f+heightF -height / 2f, textPaint)
            canvas.drawText("双指缩放大小", realBounds.right / 2f - rect.width() / 2f, realBounds.bottom/2f+heightF+height/2f+heightF- rect.height(), textPaint)
        }
        canvas.restore()
    }

    /**
     * Falls back to an empty BitmapDrawable so callers always get a non-null value after release.
     */
    override val drawable: Drawable
        get() = if (innerDrawable == null) {
            BitmapDrawable()
        } else innerDrawable!!

    override val width: Int
        get() = if (iconMode) 32.dpToPx() else innerDrawable?.intrinsicWidth ?: -1

    override val height: Int
        get() = if (iconMode) 32.dpToPx() else innerDrawable?.intrinsicHeight ?: -1

    /**
     * After this, draw skips the drawable, and width and height return -1 unless iconMode is set.
     */
    override fun release() {
        super.release()
        if (innerDrawable != null) {
            innerDrawable = null
        }
    }

    /**
     * Only the drawable's alpha changes; with no drawable this does nothing, and this is returned
     * for chaining.
     */
    override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int): DrawableSticker {
        innerDrawable?.alpha = alpha
        return this
    }

    override fun setDrawable(drawable: Drawable): DrawableSticker {
        innerDrawable = drawable
        return this
    }
}
