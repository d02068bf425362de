/*
 * Extension helpers for Android views: geometry and typed layout-param lookups, a delayed
 * RecyclerView nudge that brings a child fully into view, a pulsing alarm animation, click-count
 * and long-press detectors whose counters live in the listener closures, ratio-based resizing run
 * after layout via post, and bitmap capture. Each listener helper replaces any listener already
 * set, so calling it again starts from fresh state.
 */
package com.net.camera.ext

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth

/**
 * 获取 View 在屏幕中的中央点坐标
 */
val View.centerLocation: IntArray
    get() = IntArray(2).apply {
        // The screen position is that of the top-left corner, so half the size is added to reach
        // the centre; a 100x40 view at (20, 300) gives (70, 320).
        getLocationOnScreen(this)
        this[0] = this[0] + width / 2
        this[1] = this[1] + height / 2
    }

/**
 * Yields null whenever the parent uses a different params class, so callers must null-check before
 * editing constraints.
 */
val View.constraintLayoutLayoutParams: ConstraintLayout.LayoutParams?
    get() = if (layoutParams is ConstraintLayout.LayoutParams) layoutParams as ConstraintLayout.LayoutParams else null

val View.flexboxLayoutParams: FlexboxLayout.LayoutParams?
    get() = if (layoutParams is FlexboxLayout.LayoutParams) layoutParams as FlexboxLayout.LayoutParams else null

val View.linearLayoutLayoutParams: LinearLayout.LayoutParams?
    get() = if (layoutParams is LinearLayout.LayoutParams) layoutParams as LinearLayout.LayoutParams else null

/**
 * ConstraintLayout, LinearLayout and Flexbox params all extend MarginLayoutParams, so this is
 * non-null for views inside any of those parents.
 */
val View.marginLayoutParams: ViewGroup.MarginLayoutParams?
    get() = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams as ViewGroup.MarginLayoutParams else null

/**
 * 延迟检查 id 对应的子 View，若其在屏幕上的可见宽度小于 width（dp），
 * 则滚动 rcv 使其完整显示，额外滚动 extraDx（dp）
 */
fun View.scrollByItemDis(id: Int, width: Int, extraDx: Int, rcv: RecyclerView) {
    // The 100 ms delay lets the RecyclerView lay out the child before its visible rectangle is
    // measured.
    postDelayed({
        findViewById<View>(id)?.also {
            val rect = Rect()
            it.getGlobalVisibleRect(rect)
            val dp20 = width.dpToPx()
            val screenWidth = dp20
            // Example at density 2 with width 80: dp20 is 160; a child showing 100 px with left
            // edge 10 (under 53) scrolls by -(60 + extra px), pulling content rightward to reveal
            // its clipped left side.
            if (rect.width() < screenWidth - 1) {
                if (rect.left < dp20 / 3) {
                    rcv.scrollBy(-(screenWidth - rect.width() + extraDx.dpToPx()), 0)
                } else if (rect.right - rect.left < dp20) {
                    rcv.scrollBy(screenWidth - rect.width() + extraDx.dpToPx(), 0)
                }
            }
        }
    }, 100)
}


/**
 * 设置闹钟动画
 */
fun View.setAlarmAnimation(block: () -> Unit) {
    val xAnim = ObjectAnimator.ofFloat(
        this, "scaleX", 1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f
    )
    val yAnim = ObjectAnimator.ofFloat(
        this, "scaleY", 1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f
    )
    val yAlpha = ObjectAnimator.ofFloat(
        this, "alpha", 1f, 0.6f, 1f, 0.6f, 1f, 0.6f, 1f, 0.6f, 1f
    )
    val rotate = ObjectAnimator.ofFloat(
        this, "rotation", 0f, 18f, 0f, -18f, 0f, 18f, 0f, -18f, 0f
    )
    // Nine keyframes over 1000 ms give four pulses of scale, fade and an 18-degree wobble, all
    // played together.
    val animatorSet = AnimatorSet()
    animatorSet.duration = 1000
    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        // On Android, a cancelled animator also calls onAnimationEnd, so block runs after a cancel
        // as well.
        override fun onAnimationEnd(animator: Animator) {
            block()
        }

        override fun onAnimationCancel(animator: Animator) {

        }

        override fun onAnimationStart(animator: Animator) {
        }

    })
    animatorSet.play(xAnim).with(yAnim).with(yAlpha).with(rotate)
    animatorSet.start()
}


/**
 * 设置View快速快速点击监听
 * @param limitCount    连续点击次数
 * @param limitTime     在 limitTime 时间内点击 limitCount 次时触发 successBlock()
 */
fun View.setQuickClickCountListener(
    limitCount: Int = 5,
    limitTime: Long = 2000L,
    successBlock: () -> Unit
) {
    // These counters are captured by this listener alone.
    var clickCount = 0
    var clickStartTime = 0L

    setOnClickListener {
        if (clickCount == 0) {
            clickStartTime = System.currentTimeMillis()
        }

        ++clickCount
        val disTime = System.currentTimeMillis() - clickStartTime
        val flag1 = clickCount >= limitCount
        val flag2 = disTime <= limitTime

        debugLog(
            "点击次数: clickCount= $clickCount, limitCount = $limitCount ", "QuickClickCount"
        )
        debugLog(
            "点击次数: clickStartTime = $clickStartTime, limitTime = $limitTime，" +
                    " disTime = $disTime", "QuickClickCount"
        )
        debugLog(
            "点击次数: flag1 = $flag1,连续点击限制时长:flag2 = $flag2 ", "QuickClickCount"
        )

        // With defaults, clicks at 0, 400, 800, 1200 and 1600 ms reach count 5 within 1600 ms and
        // fire; a click arriving after 2000 ms resets the count, and that click is not counted
        // toward the next window.
        if (flag1 && flag2) {
            successBlock()
            clickCount = 0
            clickStartTime = 0L
        } else if (!flag1 && flag2) {
            // 仍在限制时长内，继续计数
        } else {
            clickCount = 0
            clickStartTime = 0L
        }
    }
}

/**
 * 设置View长按监听
 * @param limitTime             长按时间 单位毫秒
 */
fun View.setLongTouchTimeListener(limitTime: Long = 5000L, successBlock: () -> Unit) {

    var touchStartTime = 0L
    setOnTouchListener { v, event ->
        var touchEndTime = 0L
        debugLog("action: ${event.action} ", ("LongTouchTime"))
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchEndTime = System.currentTimeMillis()
                val disTime = touchEndTime - touchStartTime

                debugLog(
                    "ACTION_UP" +
                            "|CANCEL: touchStartTime = $touchStartTime, " +
                            "limitTime = $limitTime, disTime = $disTime", ("LongTouchTime")
                )

                // The hold time is measured on release or cancel, so success fires only when the
                // finger lifts, not while still pressing.
                val flag = disTime > limitTime
                if (flag) {
                    successBlock()
                }
            }

            MotionEvent.ACTION_DOWN -> {
                touchStartTime = System.currentTimeMillis()
                debugLog(
                    "ACTION_DOWN: touchStartTime = $touchStartTime, limitTime = $limitTime ",
                    ("LongTouchTime")
                )
            }
        }
        // Returning false leaves the event to the view's own handling; UP arrives only if that
        // handling consumes the DOWN, as a clickable view does.
        false
    }
}

/**
 * view 自适应 height
 */
fun View.setUrlHeight(url: String?) {
    if (isNull(url)) {
        return
    }

    // Posting waits for layout so width is measured; with info 750 by 500 and width 300, height
    // becomes 300 * 500 / 750 = 200, using integer division.
    post {
        val info = decodeArray(url!!)
        val lp = layoutParams
        if (info[0] != -1 && info[1] != -1 && info[0] != 0) {
            lp.height = width * info[1] / info[0]
        }
        // Reassigning layoutParams triggers a new layout pass even though the same object was
        // edited in place.
        layoutParams = lp
    }
}

/**
 * view 自适应 width
 */
fun View.setUrlWidth(url: String?) {
    if (isNull(url)) {
        return
    }

    post {
        val info = decodeArray(url!!)
        val lp = layoutParams
        // Mirrors setUrlHeight: width follows measured height times info[0] over info[1], with
        // info[1] checked for zero to avoid dividing by it.
        if (info[0] != -1 && info[1] != -1 && info[1] != 0) {
            lp.width = height * info[0] / info[1]
        }
        layoutParams = lp
    }
}

/**
 * view 自适应 width 和 height
 */
fun View.setWidthHeight(url: String?) {
    if (isNull(url)) {
        return
    }

    post {
        val info = decodeArray(url!!)
        val lp = layoutParams
        if (info[0] != -1 && info[1] != -1) {
            // Example: info[0] of 300 on a 1080 px screen gives 300 * 1080 / 375 / 3 = 288 px, all
            // in integer arithmetic.
            lp.width = info[0] * context.getScreenWidth() / 375 / 3
            lp.height = info[1] * context.getScreenWidth() / 375 / 3
        }
        layoutParams = lp
    }
}

/**
 *  View 控件转为bitmap
 */
fun View.toBitmap(): Bitmap? {
    // Bitmap.createBitmap throws for a zero width or height, so this must run after the view has
    // been laid out.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * The explicit JVM name avoids clashing with the getter generated for the
 * constraintLayoutLayoutParams property, which has the same JVM signature.
 */
@JvmName("constraintLayoutParamsOf")
fun View.getConstraintLayoutLayoutParams() = constraintLayoutLayoutParams

@JvmName("marginLayoutParamsOf")
fun View.getMarginLayoutParams() = marginLayoutParams

/**
 * This top-level form has the same JVM signature as the extension above, so it needs a distinct
 * JVM name.
 */
@JvmName("scrollByItemDisOf")
fun scrollByItemDis(view: View, id: Int, width: Int, extraDx: Int, rcv: RecyclerView) = view.scrollByItemDis(id, width, extraDx, rcv)
