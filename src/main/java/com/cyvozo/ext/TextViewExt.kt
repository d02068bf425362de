/*
 * Kotlin extension functions that change how a TextView shows text. They can shrink the font until
 * a string fits a width, cycle through a list of corner-mark labels with a shrink-and-grow
 * animation on a coroutine timer, or animate a number counting toward a target. The carousel keeps
 * its running coroutine Job in the view's tag, and a later call cancels whatever Job it finds
 * there. Both counting functions finish by setting the width to WRAP_CONTENT and calling the
 * optional callback.
 */
package com.cyvozo.ext

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.cyvozo.bean.XThemeCornerMarkBean
import com.net.camera.ext.BigDecimalEvaluator
import com.cyvozo.util.AnimatorUtil
import com.cyvozo.util.TimeUtil
import com.xy.xframework.extensions.dpToPx
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 根据TextView宽度自适应文本大小
 * @param maxWidth 最大宽度
 */
fun TextView.adjustTextSize(text: String?, maxWidth: Int? = null) {
    this.text = text
    // Without maxWidth, the view's own width minus horizontal padding is used. Before layout this
    // is 0, so the text is set but keeps its current size.
    val width = maxWidth ?: (this.width - paddingLeft - paddingRight)
    if (width <= 0 || TextUtils.isEmpty(text)) return

    val paint = TextPaint(this.paint)
    var textSize = paint.textSize

    // Shrinks a copy of the paint by 1px per step, e.g. 40, 39, 38, and so on, until the measured
    // text is no wider than width. The view's own paint is left untouched until the final size is
    // applied.
    while (paint.measureText(text) > width) {
        textSize -= 1f
        paint.setTextSize(textSize)
    }

    // Pixel units match paint.textSize, which is already in px.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
}

/**
 * 角标轮播展示
 */
fun TextView.cornerMarkCarousel(
    scope: CoroutineScope,
    delayTime: Long,
    list: List<XThemeCornerMarkBean>?
) {
    (tag as? Job)?.cancel()

    // A null or empty list hides the view. Any earlier carousel Job has already been cancelled
    // above.
    if (list.isNullOrEmpty()) {
        text = ""
        visibility = View.GONE
        return
    }

    // 初始化第一个角标
    text = list[0].mark
    visibility = View.VISIBLE
    // A single mark is shown statically and no timer is started.
    if (list.size == 1) return

    // The first mark stays for delayTime; after that the cycle repeats every delayTime + 2000 ms.
    tag = scope.launch {
        delay(delayTime)
        var index = 1
        tag = TimeUtil.interval(delayTime + 2000, {
            AnimatorUtil.scaleAnim(this@cornerMarkCarousel, 1f, 0f) {
                // The index runs from 1 to size - 1 and then wraps to 0, e.g. with size 3 the
                // order is 1, 2, 0, 1.
                if (list.isNotEmpty() && index <= list.size - 1) {
                    text = list[index].mark
                    index++
                    if (index == list.size) index = 0

                    //展开动画
                    AnimatorUtil.scaleAnim(this@cornerMarkCarousel, 0f, 1f).start()
                } else {
                    (tag as? Job)?.cancel()
                    // Restores full scale so the view is not left collapsed after the shrink
                    // animation.
                    scaleX = 1f
                    scaleY = 1f
                }
            }.start()
        }, scope)
    }
}

/**
 * 数字滚动到指定数字
 */
fun TextView.setNumScrollText(numberEnd: String, callback: (() -> Unit)? = null) {
    // Counting starts from the current text; an empty or null text counts as "0".
    val numberStart = text?.toString()?.ifEmpty { "0" } ?: "0"
    // Fixes the width to the final number plus 4dp so the view does not resize while the digits
    // change.
    width = (paint.measureText(numberEnd) + 4.dpToPx()).toInt()
    // The view only animates upward; any other target is shown at once. Both strings must parse as
    // numbers.
    if (numberEnd.toDouble() > numberStart.toDouble()) {
        val animator = ValueAnimator.ofObject(
            BigDecimalEvaluator(),
            BigDecimal(numberStart),
            BigDecimal(numberEnd)
        )
        animator.duration = 1000L
        animator.addUpdateListener { animation ->
            var value = animation.animatedValue.toString()
            // Cuts off the fraction, e.g. "123.45" is shown as "123".
            val index = value.indexOf(".")
            if (index > 0) {
                value = value.substring(0, index)
            }
            text = value
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Shows the exact target, decimals included, and releases the fixed width.
                this@setNumScrollText.text = numberEnd
                this@setNumScrollText.minWidth = 0
                this@setNumScrollText.maxWidth = Int.MAX_VALUE
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                callback?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animator.start()
    } else {
        minWidth = 0
        maxWidth = Int.MAX_VALUE
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        text = numberEnd
        callback?.invoke()
    }
}

/**
 * 数字滚动
 */
fun TextView.startNumberDanceAnimation(
    start: Number,
    number: Number,
    duration: Long,
    callback: (() -> Unit)? = null
) {
    val animator = ValueAnimator.ofFloat(start.toFloat(), number.toFloat()).setDuration(duration)
    // A Float target gives two decimals, e.g. 3.456f shows "3.46"; any other type gives none, e.g.
    // 12 shows "12".
    val format = "%1\$01." + (if (number is Float) "2" else "0") + "f"
    animator.interpolator = LinearInterpolator()
    animator.addUpdateListener { animation ->
        text = String.format(format, animation.animatedValue)
    }

    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // "%f" accepts only floating-point arguments
            text = String.format(format, number.toDouble())
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            callback?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    })

    animator.start()
}
