/*
 * Extensions that fit, rotate and animate TextView text. adjustTextSize shrinks the font until the
 * text fits a width. cornerMarkCarousel shows the first corner mark, then keeps swapping marks
 * with a scale-out/scale-in animation; the running coroutine is kept in the view's tag, and any
 * Job found there is cancelled first, so a new call stops the old rotation. The two number
 * animations count the shown value toward a target, write the exact target at the end, reset the
 * width to WRAP_CONTENT and then call the callback.
 */
package com.net.camera.ext

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.net.camera.bean.CornerResourceVo
import com.cyvozo.util.AnimatorUtil
import com.net.camera.util.TimeUtil
import com.xy.xframework.extensions.dpToPx
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * TextView文本缩放
 *
 * @param text 文本
 */
fun TextView.adjustTextSize(text: String?, maxWidth: Int? = null) {
    // The text is set before the checks, so it is shown even when no resizing happens.
    this.text = text
    //可用宽度：传入的最大宽度，否则为控件宽度减去左右两个内间距尺寸的宽度
    val availableWidth = maxWidth ?: (this.width - this.paddingLeft - this.paddingRight)
    // A view not yet laid out (width 0) with no maxWidth, or empty text, keeps its current size.
    if (availableWidth <= 0 || text.isNullOrEmpty()) {
        return
    }

    //获取该控件的画笔对象
    val textPaintClone = TextPaint(this.paint)
    //获取该控件当前设置的文本大小
    var currentTextSize = textPaintClone.textSize

    //当预进行测量的文本宽度大于可用宽度时，将字体大小减1个像素后再循环测量
    while (textPaintClone.measureText(text) > availableWidth) {
        // Steps down 1px at a time; e.g. 20px text measuring 110 in 100 tries 19, 18 and so on
        // until it fits. The size only ever shrinks.
        currentTextSize -= 1
        textPaintClone.textSize = currentTextSize
    }

    //重新设置水印文本的字体大小
    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize)
}

/**
 * 角标文本轮播
 *
 */

fun TextView.cornerMarkCarousel(scope: CoroutineScope, delayTime: Long, list: List<CornerResourceVo>?) {
    (tag as? Job)?.cancel()
    // A null or empty list clears and hides the view.
    if (list.isNullOrEmpty()) {
        text = ""
        visibility = View.GONE
        return
    }
    text = list[0].mark
    visibility = View.VISIBLE
    // The first item is shown at once, so index points at the next one.
    var index = 1
    if (list.size == 1) {
        return
    }
    tag = scope.launch {
        delay(delayTime)
        // Waits delayTime before the first swap, then passes delayTime + 2000 to TimeUtil.interval
        // for the repeated swaps.
        tag = TimeUtil.interval(delayTime + 2000, {
            // 先缩小隐藏当前角标，结束后切换文本再放大显示
            AnimatorUtil.scaleAnim(this@cornerMarkCarousel, 1F, 0F) {
                // An out-of-range index stops the rotation and restores full scale.
                if (list.isEmpty() || index > (list.size - 1)) {
                    (tag as? Job)?.cancel()
                    scaleX = 1F
                    scaleY = 1F
                    return@scaleAnim
                }

                text = list[index].mark
                index++
                if (index == list.size) {
                    // Wraps around; with 3 items index runs 1, 2, 0, 1.
                    index = 0
                }
                AnimatorUtil.scaleAnim(this@cornerMarkCarousel, 0F, 1F).start()
            }.start()
        }, scope)
    }
}


fun TextView.setNumScrollText(numberEnd: String, callback: (() -> Unit)? = null) {
    // Counting starts from the current text, or "0" when it is null or empty.
    var numberStart = text?.toString()?.ifEmpty { "0" } ?: "0"
    // The width is fixed to the final number plus 4dp, so the view does not jump while digits
    // change.
    layoutParams = layoutParams.apply { width = (paint.measureText(numberEnd) + 4.dpToPx()).toInt() }
    var valueAnimator: ValueAnimator? = if (numberEnd.toDouble() > numberStart.toDouble()) {
        ValueAnimator.ofObject(BigDecimalEvaluator(), BigDecimal(numberStart), BigDecimal(numberEnd)).apply {
            this.duration = 1000
            addUpdateListener {
                var text = it.animatedValue.toString()
                text.indexOf(".")?.let {
                    // Cuts the fraction, e.g. "123.45" becomes "123".
                    if (it > 0) text = text.substring(0, it)
                }
                this@setNumScrollText.text = text
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    this@setNumScrollText.text = numberEnd
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    callback?.invoke()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
        }
    } else {
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        text = numberEnd
        callback?.invoke()
        null

    }
    valueAnimator?.start()
}

fun <T : Number> TextView.startNumberDanceAnimation(start: T, number: T, duration: Long, callback: (() -> Unit)? = null) {
    val animator = ValueAnimator
        .ofFloat(start.toFloat(), number.toFloat()) //设置数字起点和终点
        .setDuration(duration)  //设置动画时长
    // Floats keep two decimals and other types none, e.g. 3.5F shows "3.50" and 7 shows "7".
    val format = "%1$01." + (if (number is Float) "2" else "0") + "f"
    animator.interpolator = LinearInterpolator()    //数字动画更新速率
    animator.addUpdateListener { animation ->
        text = String.format(format, animation.animatedValue)
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Writes the exact target in case the last frame stopped short of it.
            text = String.format(format, number.toDouble())
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            callback?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    })
    animator.start()
}
