/*
 * Scroll indicator for a HorizontalScrollView. attachScrollView stores the view and redraws the
 * bar on each of its scroll changes. onDraw paints a rounded track and then a thumb, sized and
 * placed from the view's content width and scroll offset.
 */
package com.cyvozo.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

/**
 * 横向滚动条：跟随绑定的 HorizontalScrollView 绘制滑块位置
 */
class HorizontalScrollBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var scrollView: HorizontalScrollView? = null

    var trackColor = Color.parseColor("#1A000000")
    var thumbColor = Color.parseColor("#FF333333")

    fun attachScrollView(view: HorizontalScrollView) {
        scrollView = view
        // This replaces any scroll listener already set on the view.
        view.setOnScrollChangeListener { _, _, _, _, _ -> invalidate() }
        invalidate()
    }

    /**
     * 滑块宽度为可见比例，位置为滚动进度
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        paint.color = trackColor
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)

        val view = scrollView ?: return
        val contentWidth = view.getChildAt(0)?.width ?: 0
        // No thumb is drawn when the content fits or the view is not measured yet, which also
        // avoids dividing by zero.
        if (contentWidth <= view.width || view.width == 0) return
        val thumbWidth = width * view.width.toFloat() / contentWidth
        val progress = view.scrollX.toFloat() / (contentWidth - view.width)
        // Example: a 100 px bar, a 300 px view and 600 px of content give a 50 px thumb; scrollX
        // 150 gives progress 0.5 and a left edge of 25.
        val left = (width - thumbWidth) * progress.coerceIn(0f, 1f)
        paint.color = thumbColor
        rect.set(left, 0f, left + thumbWidth, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
