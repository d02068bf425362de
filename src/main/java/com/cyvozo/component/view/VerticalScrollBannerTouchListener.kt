/*
 * Lets a BannerViewPager inside a RecyclerView row tagged "disable_vertical_scroll" take that
 * row's gestures and turns drags over it into page turns. onInterceptTouchEvent claims the gesture
 * on DOWN and sets targetView, vRoot and enable. onTouchEvent forwards each event to the banner
 * and calls process on MOVE, UP and CANCEL. process picks a direction and calls goNext, which
 * throttles and wraps the page. A turn clears enable; if no turn happened, UP replays a tap to the
 * banner.
 */
package com.cyvozo.component.view

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.zalrotia.xtheme.R
import com.zhpan.bannerview.BannerViewPager
import kotlin.math.abs

class VerticalScrollBannerTouchListener(val context: Context) : RecyclerView.OnItemTouchListener {

    var debug = false
        private set
    /**
     * Drags within this many pixels count as no movement; a purely horizontal drag needs six times
     * it.
     */
    val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

    var startX = 0f
    var startY = 0f
    var enable = false
    /**
     * Time of the last goNext call that got past its 600 ms throttle.
     */
    var processTime: Long = 0L

    var targetView: BannerViewPager<*>? = null
    var vRoot: View? = null

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                val view = rv.findChildViewUnder(e.x, e.y)
                // Any other DOWN clears the state and returns false, so the RecyclerView scrolls
                // as usual.
                if (view?.tag == "disable_vertical_scroll") {
                    log("@@view.tag=" + view.tag)

                    vRoot = view
                    targetView = view.findViewById(R.id.banner)
                    targetView?.requestDisallowInterceptTouchEvent(true)
                    enable = true

                    return true
                }

                log("@@view.tag=none")
                enable = false
                targetView = null
            }
        }

        return false
    }

    /**
     * Left empty, so the banner's disallow request doesn't change how this listener gets events.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // do nothing
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        log("@@e.action=" + e.action + " e.x=" + e.x + ", e.y=" + e.y)

        targetView?.dispatchTouchEvent(e)

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                process(rv, e)
                startX = 0f
                startY = 0f

                if (enable && e.action == MotionEvent.ACTION_UP) {
                    val event = MotionEvent.obtain(e)
                    // Shifts from RecyclerView to banner coordinates: UP at (300, 700), with the
                    // row at (0, 500) and the banner at (20, 40) in it, becomes (280, 160).
                    val x = (vRoot?.left ?: 0).toFloat() + (targetView?.left ?: 0)
                    val y = (vRoot?.top ?: 0).toFloat() + (targetView?.top ?: 0)
                    event.offsetLocation(-x, -y)
                    log("@@e.action2=" + event.action + " e.x=" + event.x + ", e.y=" + event.y)

                    // A fresh DOWN then UP at the release point lets the banner see a tap. This
                    // only happens on UP when no page turn cleared enable during the move.
                    event.action = MotionEvent.ACTION_DOWN
                    targetView?.dispatchTouchEvent(event)
                    event.action = MotionEvent.ACTION_UP
                    targetView?.dispatchTouchEvent(event)
                    event.recycle()
                }
                enable = false
                targetView = null
            }
            MotionEvent.ACTION_MOVE -> {
                process(rv, e)
            }
        }
    }

    /**
     * Deltas are start minus end, so a positive Y delta means the finger moved up, which turns to
     * the next page. A mainly vertical drag, or one past the slop on both axes, turns by the sign
     * of its Y delta. A purely horizontal drag needs six slops: with slop 8, start (100,100) and
     * end (40,104) give 60 ≥ 48, and that leftward move turns to the previous page.
     */
    fun process(rv: RecyclerView, e: MotionEvent) {
        if (!enable) return

        val endX: Float = e.x
        val endY: Float = e.y
        val moveDistanceY: Float = startY - endY
        val moveDistanceX: Float = startX - endX
        val disX = abs(endX - startX)
        val disY = abs(endY - startY)
        if (disY > disX) {
            //处理垂直滑动
            val nextYDistance = touchSlopValue(moveDistanceY)
            if (nextYDistance != 0f) {
                val isUp = nextYDistance > 0
                goNext(isUp)
                // Cleared even when goNext refuses, so each gesture gets one attempt.
                enable = false
            }
        } else {
            val nextXDistance = touchSlopValue(moveDistanceX)
            val nextYDistance = touchSlopValue(moveDistanceY)
            if (nextXDistance != 0f && nextYDistance != 0f) {
                //对滑动进行处理
                val isUp = nextYDistance > 0
                goNext(isUp)
                enable = false
            }
            else if (nextXDistance != 0f && nextYDistance == 0f) {
                //处理水平滑动
                if (abs(nextXDistance) >= mTouchSlop * 6) {
                    val isUp = nextXDistance < 0
                    goNext(isUp)
                    enable = false
                }
            }
        }
    }

    /**
     * Refuses within 600 ms of the last call that passed the throttle, or when the banner is null
     * or has fewer than two items. Pages wrap: next from count - 1 goes to 0, and previous from 0
     * goes to count - 1.
     */
    fun goNext(isUp: Boolean): Boolean {
        if (System.currentTimeMillis() - processTime < 600) return false
        processTime = System.currentTimeMillis()

        val count = targetView?.data?.size ?: 1
        if (count <= 1) return false

        var curPosition = targetView?.currentItem ?: 0
        if (isUp) {
            targetView?.let {
                ++curPosition
                it.currentItem = if (curPosition < count) curPosition else 0
            }
        } else {
            targetView?.let {
                --curPosition
                it.currentItem = if (curPosition < 0) count - 1 else curPosition
            }
        }
        return true
    }

    /**
     * With slop 8, a value of 8 gives 0 and -8.5 gives -8.5.
     */
    fun touchSlopValue(value: Float): Float {
        if (value > mTouchSlop || -mTouchSlop > value) {
            return value
        }
        return 0f
    }

    fun log(text: String, vararg formatArgs: Any) {
        if (debug)
            Log.d("@@", String.format(text, *formatArgs))
    }
}
