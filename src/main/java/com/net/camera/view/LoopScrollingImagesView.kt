/*
 * Draws the given drawables as one horizontal strip, each odd-indexed item lowered by itemOffset,
 * and scrolls it left forever. setImages and onLayout size the items from the first drawable's
 * aspect ratio and the view height, then start a linear, endlessly repeating ValueAnimator. Each
 * frame, the animator's value is written into the shared matrix, which onDraw applies before
 * laying out the items.
 */
package com.net.camera.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 无限循环滚动的图片组
 */
class LoopScrollingImagesView : View {
    private val matrix: Matrix = Matrix()

    private var drawables: MutableList<Drawable> = mutableListOf()

    var mValueAnimator: ValueAnimator? = null

    private var imageWidth = 0

    private var imageHeight = 0

    /**
     * Each item advances x by 94.5% of its width, so neighbours overlap slightly.
     */
    private val overlapFactor = 0.945f

    var itemOffset = 30f.dpToPx()

    private fun Float.dpToPx(): Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this, resources.displayMetrics
        ) + 0.5f

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun initParams() {
        drawables[0].run {
            // Subtracting itemOffset lets lowered items still fit, e.g. a 200x100 drawable in a
            // 330px view with offset 30 gives width 600 and height 300.
            imageWidth = (1f * intrinsicWidth / intrinsicHeight * (height - itemOffset)).toInt()
            imageHeight = (1f * imageWidth * intrinsicHeight / intrinsicWidth).toInt()
        }
    }

    private fun startAnimation() {
        mValueAnimator?.cancel()

        // The scroll distance equals drawables.size steps of the same spacing onDraw uses between
        // items.
        val valueAnimator = ValueAnimator.ofFloat(
            0f,
            drawables.size * (imageWidth * overlapFactor) * 1f
        ).also { this.mValueAnimator = it }
        // The duration is read only here, so a later change applies on the next start.
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener {
            matrix.reset()
            matrix.postTranslate(-(it.animatedValue as Float), 0f)
            invalidate()
        }
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.repeatMode = ValueAnimator.RESTART
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.start()
    }

    /**
     * 动画持续时间
     */
    var duration: Long = 40000

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.concat(matrix)
        if (drawables.isEmpty()) {
            return
        }
        var x = 0
        // Draws size+4 items so the strip extends past one list's length while it slides left.
        for (i in 0..(drawables.size) + 3) {
            val drawable = drawables[i % drawables.size]
            val y = if (i % 2 != 0) itemOffset.toInt() else 0
            // Lowered items shift left by y/13 px, e.g. y=30 gives -2.
            val offsetX = -(y / 13f).toInt()
            drawable.setBounds(x + offsetX, y, (x + imageWidth + offsetX), y + imageHeight)
            drawable.draw(canvas)
            x += (imageWidth * overlapFactor).toInt()
        }
    }

    /**
     * Every layout pass recomputes sizes and restarts the animation from zero.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (drawables.isEmpty()) {
            return
        }
        initParams()
        startAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Plays again when the view comes back after a detach
        mValueAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        // The endless animator would otherwise keep running and hold the view
        mValueAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    fun setImages(images: List<Drawable>) {
        if (images.isEmpty()) {
            return
        }
        drawables.clear()
        drawables.addAll(images)
        // Deferred until after a layout pass, when height is known.
        post {
            initParams()
            startAnimation()
        }
    }
}
