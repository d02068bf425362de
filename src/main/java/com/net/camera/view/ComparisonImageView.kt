/*
 * Shows two images stacked in one view, split by a vertical divider at a movable fraction of the
 * width, to compare a "before" and an "after" image. Two child ImageViews are measured and laid
 * out with this view but never attached, and onDraw paints them by hand. B fills the view and A is
 * clipped to the right of the divider. The divider fraction linePer is the shared state: touch
 * drags, autoPlayDrawImage animates it, and onDraw reads it through lineValue. Images come from a
 * URL cache, a fresh load or resources, and the load path sets the default autoplay delay.
 */
package com.net.camera.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.zalrotia.artcamera.R
import com.net.camera.base.loadImage
import com.net.camera.ext.cacheExists
import com.net.camera.ext.urlCacheAsFile
import com.net.camera.ext.urlCacheFile
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.spToPx

class ComparisonImageView : View {

    /**
     * Default start delay for autoPlayDrawImage when no delay is passed. setComparisonImage sets
     * it to 0 or 255 ms.
     */
    private var delayTime = 0L
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)


    /**
     * Divider position as a fraction of the width. Touch keeps it clamped to 0..1.
     */
    var linePer = 0.5f

    /**
     * Divider x in pixels, truncated, e.g. width 1080 at 0.5 gives 540.
     */
    private val lineValue: Int
        get() {
            return (width * linePer).toInt()
        }

    private val mImageViewA: ImageView by lazy { ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    } }

    private val mImageViewB: ImageView by lazy { ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    } }


    private val mDrawableBar by lazy {
        resources.getDrawable(R.drawable.ic_hd)
    }

    private val mDrawableLine by lazy {
        resources.getDrawable(R.drawable.shape_vertical_line_gradient)
    }


    private val lineHalfWidth by lazy { 1.dpToPx() }
    private val dp12: Float by lazy {12f.dpToPx() }
    private val dp34 by lazy { 34f.dpToPx() }
    private val dp64 by lazy { 64f.dpToPx() }

    private val dp74 by lazy { (50f + 64f).dpToPx() }

    var srcText = "美图前"

    var tarText = "美图后"
    var textBottomDp: Float = dp12



    /**
     * White filled and stroked label paint with a dark shadow so labels stay readable over either
     * image.
     */
    private val mTextPain: TextPaint by lazy {
        val textPaint = TextPaint()
        textPaint.color = Color.parseColor("#FFFFFF")
        textPaint.textSize = 14f.spToPx()
        textPaint.strokeWidth = 0.9f
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.isAntiAlias = true
        textPaint.setShadowLayer(3f, 0f, 1f.dpToPx(), Color.parseColor("#80000000"))
        textPaint
    }

    /**
     * Mode 1 draws only image B, and any other value draws the split comparison.
     */
    var drawMode = 0

    /**
     * After delay, or delayTime when null, sweeps linePer linearly from 0 to 1 over 1500 ms,
     * redrawing each frame. callBack runs on every update and again on end.
     */
    fun autoPlayDrawImage(delay: Long?, callBack: (() -> Unit)? = null) {
        postDelayed({
            val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f , 1f)
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.addUpdateListener { animation ->
                linePer = animation?.animatedValue as Float
                invalidate()
                callBack?.invoke()
            }
            valueAnimator.duration = 1500L
            valueAnimator.start()

            valueAnimator.addListener(object : Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    callBack?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
        }, delay ?: delayTime)

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (drawMode) {
            1 -> {
                mImageViewB .draw(canvas)
                return
            }
            else -> {}
        }
        // B is drawn over the whole view, then A is drawn only in the region right of the divider,
        // so B shows on the left and A on the right.
        mImageViewB .draw(canvas)
        canvas.save()
        canvas.clipRect(lineValue, 0, width, height)
        mImageViewA.draw(canvas)
        canvas.restore()

        canvas.save()
        // Clips to a strip 2 × lineHalfWidth wide around the divider, so the full-size gradient
        // shows only as a thin line.
        canvas.clipRect(
            lineValue - lineHalfWidth,
            0, lineValue + lineHalfWidth, height
        )
        mDrawableLine.setBounds(0, 0, width, height)
        mDrawableLine.draw(canvas)
        canvas.restore()

        // srcText sits right of the divider over A and is hidden when the divider is at 0. tarText
        // sits left of it over B and is hidden at 1.
        if (srcText.isNotBlank() && linePer != 0f) {
            canvas.drawText(
                srcText, lineValue + dp12, height - textBottomDp, mTextPain
            )
        }
        if (tarText.isNotBlank() && linePer != 1f) {
            canvas.drawText(
                tarText,
                lineValue - mTextPain.measureText(tarText) - dp12,
                height - textBottomDp, mTextPain
            )
        }

        canvas.save()
        // Centres the 64 dp handle horizontally on the divider, with its bottom edge dp34 above
        // the view's bottom.
        canvas.translate(lineValue - dp64 / 2, height - dp64 - dp34)
        mDrawableBar.setBounds(0, 0, dp64.toInt(), dp64.toInt())
        mDrawableBar.draw(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mImageViewA.layout(left, top, right, bottom)
        mImageViewB.layout(left, top, right, bottom)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mImageViewA.measure(widthMeasureSpec, heightMeasureSpec)
        mImageViewB.measure(widthMeasureSpec, heightMeasureSpec)
    }

    var startX = 0f

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX
                // Claims the gesture only if the press lands within dp74 of the divider on either
                // side, so later moves reach this view.
                return event.x > lineValue - dp74 && event.x < lineValue + dp74
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.rawX
                val distance = moveX - startX
                // Moves by the raw-x delta since the last event, e.g. lineValue 540, delta 108,
                // width 1080 gives 648 / 1080 = 0.6. It is then clamped to 0..1.
                linePer = (lineValue + distance)/width
                if (linePer < 0){
                    linePer = 0f
                }else if (linePer >= 1f){
                    linePer = 1f
                }
                startX = moveX
                invalidate()
                return true
            }
        }
        return true
    }

    fun setCompareMode(mode: Int) {
        // Skips redundant invalidation. postInvalidate lets this be called off the UI thread.
        if (drawMode == mode) return
        drawMode = mode
        postInvalidate()
    }

    fun setComparisonImage(before: String?, after: String?) {
        // A cached file is shown at once with no delay. Otherwise the image loads asynchronously
        // and autoplay waits 255 ms.
        if (!before.isNullOrBlank()) {
            val beforeFile = before.urlCacheFile()
            delayTime = if (beforeFile.cacheExists()){
                mImageViewA.setImageURI(Uri.fromFile(beforeFile))
                0L
            }else{
                mImageViewA.loadImage(before)
                255L
            }

        }

        // Processed after before, so when after is non-blank its delay is the one kept in
        // delayTime.
        if (!after.isNullOrBlank()) {
            val afterFile = after.urlCacheFile()
            delayTime = if (afterFile.cacheExists()){
                mImageViewB.setImageURI(Uri.fromFile(afterFile))
                0L
            }else{
                mImageViewB.loadImage(after)
                255L
            }
        }

        // Each non-null URL is also passed to urlCacheAsFile.
        before?.let { it.urlCacheAsFile() }
        after?.let { it.urlCacheAsFile() }
    }

    fun setImageRes(before: Int?, after: Int?) {
        before?.let {mImageViewA.setImageResource(it) }
        after?.let {mImageViewB.setImageResource(it) }
    }

    fun setImageScaleType(targetScaleType: ImageView.ScaleType) {
        mImageViewA.scaleType = targetScaleType
        mImageViewB.scaleType = targetScaleType
    }

    internal fun String.debugLog(){
    }


}
