/*
 * Draws a horizontal progress bar: a background drawable, a fill drawable clipped to the current
 * percent, and an icon that slides along with the fill. setProgressValue clamps its input to
 * 0..100. It animates increases linearly through a ValueAnimator that invalidates on each frame,
 * and applies decreases at once. Each onDraw posts onValueUpdate, which passes the value to
 * valueUpdateBlock only when it differs from lastValue.
 */
package com.net.camera.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.zalrotia.artcamera.R
import com.xy.xframework.extensions.dpToPx

class AiProgressBar : View {

    private val mDrawableBar by lazy {
        resources.getDrawable(R.drawable.pic_jindutiao)
    }

    private val mDrawableBarBg by lazy {
        resources.getDrawable(R.drawable.pic_jindutiao_bg)
    }

    private val mDrawableIcon by lazy {
        resources.getDrawable(R.drawable.pic_tou)
    }


    //头像宽度
    private val iconWidth by lazy { 30.dpToPx() }

    //头像高度
    private val dp24 by lazy { 24.dpToPx() }

    //竖直方向padding
    private val dp6 by lazy { 6.dpToPx() }

    //valueAnimator
    var mValueAnimator: ValueAnimator? = null

    //当前值
    var value = 0

    //上次值
    var lastValue = -1

    //值回调
    var valueUpdateBlock: ((Int) -> Unit)? = null


    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Removing the listeners means that an animation ending or being cancelled after detach no
     * longer runs the completion block.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mValueAnimator?.removeAllListeners()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return


        //剩余宽度
        val restWidth = width - iconWidth

        //绘制背景
        canvas.save()
        canvas.translate(
            iconWidth / 2.0f,
            0.0f
        )
        mDrawableBarBg.setBounds(0, dp6, restWidth, height - dp6)
        mDrawableBarBg.draw(canvas)


        //绘制进度条
        canvas.clipRect(
            0,
            0,
            (restWidth * (value / 100.0f)).toInt(),
            height
        )
        mDrawableBar.setBounds(0, dp6, restWidth, height - dp6)
        mDrawableBar.draw(canvas)
        canvas.restore()


        //绘制头像
        canvas.save()
        // Moves the icon left edge linearly from dp6 at 0 to restWidth - dp6 at 100. With dp6=18,
        // restWidth=210 and value 50, this is 192*0.5 + 18*0.5 = 105.
        val iconLeft = (restWidth - dp6) * (value / 100.0f) + dp6 * (1 - value / 100.0f)
        canvas.translate(iconLeft, 0.0f)
        mDrawableIcon.setBounds(0, 0, iconWidth, dp24)
        mDrawableIcon.draw(canvas)
        canvas.restore()

        //进度改变
        post { onValueUpdate(value) }


    }

    /**
     * 进度改变
     */
    fun onValueUpdate(vv: Int) {
        // lastValue starts at -1, so the first draw at value 0 still reports.
        if (lastValue == vv) return
        lastValue = vv
        valueUpdateBlock?.invoke(vv)
    }


    /**
     * 动画设置进度
     */
    fun setProgressValue(v: Int, time: Long? = null, block: (() -> Unit)? = null) {
        var va = v
        if (va > 100) {
            va = 100
        } else if (va < 0) {
            va = 0
        }
        // A call with an unchanged value returns without invoking block.
        if (va == value) return
        if (va > value) {

            // cancel() triggers onAnimationEnd, so listeners are removed first to keep the
            // previous call's block from running.
            mValueAnimator?.removeAllListeners()
            mValueAnimator?.cancel()

            mValueAnimator = ValueAnimator.ofInt(value, va)
            if (time != null) {
                mValueAnimator?.duration = time
            } else {
                // The default is 60ms per percent, so 20→50 takes 1800ms.
                mValueAnimator?.duration = (va - value) * 60L
            }

            mValueAnimator?.addUpdateListener {
                value = it.animatedValue as Int
                invalidate()
            }

            mValueAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    try {
                        block?.invoke()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

            mValueAnimator?.interpolator = LinearInterpolator()
            mValueAnimator?.start()

        } else {
            // Decreases skip animation: value is set directly and block runs synchronously before
            // the redraw.
            mValueAnimator?.removeAllListeners()
            mValueAnimator?.cancel()
            mValueAnimator = null
            value = va
            try {
                block?.invoke()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            postInvalidate()
        }
    }

    fun setValueUpdateCallBack(valueUpdateBlock: ((Int) -> Unit)) {
        this.valueUpdateBlock = valueUpdateBlock
    }
}
