/*
 * Kotlin extensions on Android View for layout, gestures, animation and image loading. Most layout
 * helpers read the current layoutParams, change a field and assign the object back, because
 * assigning layoutParams is what makes the view request a new layout. The gesture helpers keep
 * their counters and timestamps in variables captured by the listener lambda, so each view gets
 * its own state per call. The size-from-URL helpers turn dimensions returned by decodeArray into
 * pixel sizes, and loadBgDrawable fetches a background through Glide.
 */
package com.cyvozo.ext

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.addListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexboxLayout
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.isDestroyed
import common.widget.corner.helper.RoundCornerHelper

/**
 * When layoutParams is absent or is not MarginLayoutParams, a new wrap_content MarginLayoutParams
 * with zero margins is used instead, so the other three margins are written back as 0.
 */
fun View.marginLeft(left: Int) {
    val l = (layoutParams as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    l.setMargins(left, l.topMargin, l.rightMargin, l.bottomMargin)
    layoutParams = l
}

fun View.marginTop(top: Int) {
    val l = (layoutParams as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    l.setMargins(l.leftMargin, top, l.rightMargin, l.bottomMargin)
    layoutParams = l
}

fun View.marginRight(right: Int) {
    val l = (layoutParams as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    l.setMargins(l.leftMargin, l.topMargin, right, l.bottomMargin)
    layoutParams = l
}

fun View.marginBottom(bottom: Int) {
    val l = (layoutParams as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    l.setMargins(l.leftMargin, l.topMargin, l.rightMargin, bottom)
    layoutParams = l
}

fun View.margin(left: Int, top: Int, right: Int, bottom: Int) {
    val l = (layoutParams as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    l.setMargins(left, top, right, bottom)
    layoutParams = l
}

/**
 * Each padding helper replaces one side and re-reads the other three from the view's current
 * padding.
 */
fun View.paddingLeft(left: Int) = setPadding(left, paddingTop, paddingRight, paddingBottom)

fun View.paddingTop(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.paddingRight(right: Int) = setPadding(paddingLeft, paddingTop, right, paddingBottom)

fun View.paddingBottom(bottom: Int) = setPadding(paddingLeft, paddingTop, paddingRight, bottom)

/**
 * If the view has no params yet, new ones are created with this width and wrap_content height;
 * otherwise the existing object is changed in place and reassigned so a layout pass is requested.
 */
fun View.layoutWidth(width: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(width, WRAP_CONTENT)
    params.width = width
    layoutParams = params
}

fun View.layoutHeight(height: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(WRAP_CONTENT, height)
    params.height = height
    layoutParams = params
}

/**
 * The extension View.paddingTop(Int) already compiles to a static paddingTop(View, int), so these
 * Java-facing wrappers need JvmName to avoid a clashing JVM signature.
 */
@JvmName("paddingTopOf")
fun paddingTop(view: View, top: Int) = view.paddingTop(top)

@JvmName("layoutWidthOf")
fun layoutWidth(view: View, width: Int) = view.layoutWidth(width)

@JvmName("layoutHeightOf")
fun layoutHeight(view: View, height: Int) = view.layoutHeight(height)

@JvmName("layoutWidthHeightOf")
fun layoutWidthHeight(view: View, width: Int, height: Int) = view.layoutWidthHeight(width, height)

fun View.layoutWidthHeight(width: Int, height: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(width, height)
    params.width = width
    params.height = height
    layoutParams = params
}

/**
 * The constraint is written only when the parent gave ConstraintLayout params; for any other
 * params type the view keeps its params unchanged.
 */
fun View.startToStart(@IdRes id: Int) {
    var params = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        params.startToStart = id
    }
    layoutParams = params
}

fun View.startToEnd(@IdRes id: Int) {
    var params = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        params.startToEnd = id
    }
    layoutParams = params
}

fun View.topToTop(@IdRes id: Int) {
    var params = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        params.topToTop = id
    }
    layoutParams = params
}

fun View.bottomToBottom(@IdRes id: Int) {
    var params = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        params.bottomToBottom = id
    }
    layoutParams = params
}

fun View.endToStart(@IdRes id: Int) {
    var params = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        params.endToStart = id
    }
    layoutParams = params
}

fun View.endToEnd(@IdRes id: Int) {
    var params = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        params.endToEnd = id
    }
    layoutParams = params
}

/**
 * Never returns null. The fallback is a new wrap_content object that is not attached to the view,
 * so changes to it take effect only after the caller assigns it to layoutParams.
 */
fun View.getLinearLayoutLayoutParams(): LinearLayout.LayoutParams? {
    return if (layoutParams is LinearLayout.LayoutParams) {
        layoutParams as LinearLayout.LayoutParams
    } else {
        LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    }
}

fun View.getConstraintLayoutLayoutParams(): ConstraintLayout.LayoutParams? {
    return if (layoutParams is ConstraintLayout.LayoutParams) {
        layoutParams as ConstraintLayout.LayoutParams
    } else {
        ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    }
}

fun View.getFlexboxLayoutParams(): FlexboxLayout.LayoutParams? {
    return if (layoutParams is FlexboxLayout.LayoutParams) {
        layoutParams as FlexboxLayout.LayoutParams
    } else {
        FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    }
}

/**
 * Screen coordinates of the top-left corner plus half the size, using integer division; for
 * example, a view at (100, 200) sized 50x30 gives (125, 215).
 */
fun View.getCenterLocation(): IntArray {
    val tempArr = intArrayOf(0, 0)
    getLocationOnScreen(tempArr)
    val finalArr = intArrayOf(0, 0)
    finalArr[0] = tempArr[0] + width / 2
    finalArr[1] = tempArr[1] + height / 2
    return finalArr
}

fun View.getMarginLayoutParams(): ViewGroup.MarginLayoutParams? {
    return if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams as ViewGroup.MarginLayoutParams
    } else {
        ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    }
}

/**
 * Needs a laid-out view, because Bitmap.createBitmap throws IllegalArgumentException when width or
 * height is 0.
 */
fun View.toBitmap(): Bitmap? {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * touchStartTime lives in the lambda's closure, so a DOWN on this view stamps the start time that
 * the matching UP or CANCEL measures against.
 */
fun View.setLongTouchTimeListener(limitTime: Long = 5 * 1000, successBlock: () -> Unit) {
    var touchStartTime: Long = 0
    setOnTouchListener { view, event ->
        debugLog("action: ${event.action} ", "LongTouchTime")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartTime = System.currentTimeMillis()
                debugLog("ACTION_DOWN: touchStartTime = $touchStartTime, limitTime = $limitTime ", "LongTouchTime")
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val disTime = (System.currentTimeMillis() - touchStartTime)
                debugLog("ACTION_UP|CANCEL: touchStartTime = $touchStartTime, limitTime = $limitTime, disTime = $disTime", "LongTouchTime")
                // With the default 5000 ms limit, a press released after 5200 ms runs successBlock
                // and one released after 4800 ms does nothing; a cancelled gesture is timed the
                // same way.
                if (disTime > limitTime) {
                    successBlock.invoke()
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        false
    }
}

/**
 * 设置快速点击指定次数的触发事件
 * 如果连续点击5次以上，并且2秒内点击，则会触发事件
 * @param limitCount 点击次数限制
 * @param limitTime 连续点击时间限制，单位: 毫秒
 * @param successBlock 点击事件:触发方法
 */
fun View.setQuickClickCountListener(limitCount: Int = 5, limitTime: Long = 2 * 1000, successBlock: () -> Unit) {
    var clickCount = 0
    var clickStartTime: Long = 0
    setOnClickListener {
        // The first click of a series stamps the window start that later clicks are measured
        // against.
        if (clickCount == 0) {
            clickStartTime = System.currentTimeMillis()
        }
        clickCount++
        val flag1 = (clickCount >= limitCount)
        val disTime = (System.currentTimeMillis() - clickStartTime)
        val flag2 = disTime <= limitTime
        debugLog("点击次数: clickCount= $clickCount, limitCount = $limitCount ", "QuickClickCount")
        debugLog("点击次数: clickStartTime = $clickStartTime, limitTime = $limitTime， disTime = $disTime", "QuickClickCount")
        debugLog("点击次数: flag1 = $flag1,连续点击限制时长:flag2 = $flag2 ", "QuickClickCount")
        if (flag1 && flag2) { //点击次数大于等于限制次数，并且连续点击时间小于等于限制时间
            successBlock.invoke()
            clickCount = 0
            clickStartTime = 0
        } else if (flag1 || !flag2) {
            clickCount = 0
            clickStartTime = 0
        }
    }
}

/**
 * The radius is given in dp and converted to pixels; a radius of 0 passes -1 to the helper
 * instead. Nothing happens below API 21.
 */
fun View.setRoundCorner(radius: Float) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        if (radius == 0f) {
            RoundCornerHelper.setRadius(this, -1f)
        } else {
            RoundCornerHelper.setRadius(this, dpToPx(radius, context))
        }
    }
}

fun View.setUrlWidthHeight(url: String?) {
    if (isNull(url)) {
        return
    }
    // A -1 in either slot of the decoded pair stops the method and leaves the size unchanged.
    val arr = decodeArray(url!!)
    val layoutParams: ViewGroup.LayoutParams = layoutParams
    if (arr[0] == -1 || arr[1] == -1) {
        return
    }
    // 按 375 宽设计稿、3 倍图换算到当前屏幕宽度
    val width = arr[0] * getScreenWidth(context) / 375f / 3
    // For example, on a 1080 px wide screen a decoded width of 1125 becomes 1125 * 1080 / 375 / 3
    // = 1080 px; the height is scaled by the same factor.
    val height = arr[1] * getScreenWidth(context) / 375f / 3
    layoutParams.width = width.toInt()
    layoutParams.height = height.toInt()
    this.layoutParams = layoutParams
}

fun View.setUrlWidth(url: String?) {
    if (isNull(url)) {
        return
    }
    // The size is read inside post, so it reflects the view when the queued block runs rather than
    // at call time.
    post {
        val originSize = decodeArray(url!!)
        val params: ViewGroup.LayoutParams = layoutParams
        if (originSize[0] == -1 || originSize[1] == -1 || originSize[1] == 0) {
            return@post
        }
        // Integer math keeps the aspect ratio at the current height; for example, an origin of
        // 300x200 at height 100 gives width 150. The check above stops a zero divisor.
        val newWidth = originSize[0] * height / originSize[1]
        // Skipping an unchanged width avoids reassigning params and triggering another layout
        // request.
        if (newWidth == params.width) {
            return@post
        }
        params.width = newWidth
        layoutParams = params
    }
}

fun View.setUrlHeight(url: String?) {
    if (isNull(url)) {
        return
    }
    post {
        val originSize = decodeArray(url!!)
        val params: ViewGroup.LayoutParams = layoutParams
        if (originSize[0] == -1 || originSize[1] == -1 || originSize[0] == 0) {
            return@post
        }
        // For example, an origin of 400x300 at width 200 gives height 150; a zero origin width is
        // rejected above.
        val newHeight = originSize[1] * width / originSize[0]
        if (newHeight == params.height) {
            return@post
        }
        params.height = newHeight
        layoutParams = params
    }
}

/**
 * 设置告警动效：缩放、透明度与旋转交替，结束后执行 block
 */
fun View.setAlarmAnimation(block: () -> Unit) {
    // Each property gets nine keyframes: scale pulses to 1.2 four times, alpha dips to 0.6 four
    // times, and rotation swings to +18 and -18 degrees twice each, ending back at rest.
    val scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX",
        1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f
    )
    val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY",
        1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f
    )
    val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha",
        1f, 0.6f, 1f, 0.6f, 1f, 0.6f, 1f, 0.6f, 1f
    )
    val rotationAnimator = ObjectAnimator.ofFloat(this, "rotation",
        0f, 18f, 0f, -18f, 0f, 18f, 0f, -18f, 0f
    )
    val animatorSet = AnimatorSet()
    // The duration set on the AnimatorSet is applied to every child, so all keyframes share the
    // same 1000 ms.
    animatorSet.duration = 1000
    // AnimatorSet also calls onEnd after a cancel, so block runs whether the animation finishes or
    // is cancelled.
    animatorSet.addListener(
        onStart = {},
        onCancel = {},
        onRepeat = {},
        onEnd = {
            block.invoke()
        })

    // play(...).with(...) starts all four animators together.
    animatorSet.play(scaleXAnimator).with(scaleYAnimator)
        .with(alphaAnimator).with(rotationAnimator)
    animatorSet.start()
}

fun View.loadBgDrawable(url: String?) {
    val context = context
    // Returns early when isDestroyed reports the context gone or isNull reports no URL, so no
    // Glide request is started.
    if (isDestroyed(context) || isNull(url)) {
        return
    }
    Glide.with(context)
        .load(url)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                background = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}
