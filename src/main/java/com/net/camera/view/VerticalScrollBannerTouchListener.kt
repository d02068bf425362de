/*
 * Routes gestures on RecyclerView rows tagged "disable_vertical_scroll" to the BannerViewPager
 * inside them. On such a row, a DOWN makes the listener claim the whole gesture, so the list does
 * not scroll. onInterceptTouchEvent picks the row and banner and sets enable. onTouchEvent
 * forwards each event to the banner and calls process on MOVE, UP and CANCEL. process measures the
 * drag from startX/startY and calls goNext, then clears enable so a gesture turns at most one
 * page. If the gesture ends with UP while enable is still true, a synthetic tap is sent to the
 * banner.
 */
package com.net.camera.view

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import com.zalrotia.artcamera.R
import com.zhpan.bannerview.BannerViewPager

import kotlin.math.abs

class VerticalScrollBannerTouchListener(val context: Context) : RecyclerView.OnItemTouchListener {
    /**
     * Touch slop in pixels from ViewConfiguration. It is the dead zone in touchSlopValue, and six
     * times it is the threshold for a purely horizontal swipe.
     */
    val mTouchSlop: Float
    /**
     * True from an intercepted DOWN until a page turn or the end of the gesture; process returns
     * at once while it is false.
     */
    var enable = false

    var startX = 0f
    var startY = 0f
    val debug = false
    /**
     * Wall-clock time of the last accepted page turn, read by goNext to ignore further turns for
     * 600 ms.
     */
    var processTime: Long = 0

    init {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }

    var vRoot: View? = null
    var targetView: BannerViewPager<*>? = null
    /**
     * Only DOWN is judged; returning true makes RecyclerView send the rest of the gesture to
     * onTouchEvent instead of scrolling.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action != MotionEvent.ACTION_DOWN) {
            return false
        }
        val view = rv.findChildViewUnder(e.x, e.y)
        if (view != null && view.tag == "disable_vertical_scroll") {
            log("@@view.tag=${view.tag}")
            vRoot = view
            targetView = view.findViewById(R.id.banner)
            targetView?.requestDisallowInterceptTouchEvent(true)
            enable = true
            return true
        }
        log("@@view.tag=none")
        enable = false
        targetView = null
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        log("@@e.action=${e.action} e.x=${e.x}, e.y=${e.y}")
        // Every event, including the initial DOWN, reaches the banner in RecyclerView coordinates,
        // unshifted.
        targetView?.dispatchTouchEvent(e)

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                process(rv, e)
                startX = 0f
                startY = 0f
                if (enable && e.action == MotionEvent.ACTION_UP) {
                    // If the gesture ended with UP and no page turn happened (enable still true), a
                    // DOWN plus UP pair is sent to the banner, shifted by the row's and banner's
                    // left/top, so it receives a tap.
                    MotionEvent.obtain(e).also { event ->
                        event.offsetLocation(
                            -((vRoot?.left ?: 0) + (targetView?.left ?: 0)).toFloat(),
                            -((vRoot?.top ?: 0) + (targetView?.top ?: 0)).toFloat()
                        )
                        log("@@e.action2=${event.action} e.x=${event.x}, e.y=${event.y}")
                        event.action = MotionEvent.ACTION_DOWN
                        targetView?.dispatchTouchEvent(event)
                        event.action = MotionEvent.ACTION_UP
                        targetView?.dispatchTouchEvent(event)
                        event.recycle()
                    }
                }
                enable = false
                targetView = null
            }
            MotionEvent.ACTION_MOVE -> {
                process(rv, e)
            }
            else -> {

            }
        }
    }

    fun process(rv: RecyclerView, e: MotionEvent) {
        if (!enable) return
        val endx = e.x
        val endy = e.y

        // Positive dy means the finger moved up and positive dx means it moved left, because both
        // are start minus end.
        var dy = startY - endy
        var dx = startX - endx
        //判断滑动的距离
        val xDistance = abs(endx - startX)
        val yDistance = abs(endy - startY)
        // A mostly vertical drag turns the page once it leaves the slop band: moving up goes to
        // the next item and moving down to the previous one.
        if (yDistance > xDistance) {
            //垂直滑动
            dy = touchSlopValue(dy)
            if (dy != 0f) {
                goNext(dy > 0)
                enable = false
            }
        } else {
            dx = touchSlopValue(dx)
            dy = touchSlopValue(dy)
            // A diagonal drag that clears the slop on both axes is decided by its vertical
            // direction.
            if (dx != 0f && dy != 0f) {
                goNext(dy > 0)
                enable = false
            } else if (dx != 0f && dy == 0f) {
                // A flat horizontal drag needs a longer travel: with a slop of 8 px, dx must reach
                // 48 px, and dx < 0 (finger moved right) means next.
                if (abs(dx) >= mTouchSlop * 6) {
                    goNext(dx < 0)
                    enable = false
                }
            }
        }
    }

    fun touchSlopValue(value: Float): Float {
        // The band is inclusive; with a slop of 8, any value from -8 to 8 becomes 0.
        if (value <= mTouchSlop && value >= -mTouchSlop) return 0f
        return value
    }

    fun goNext(next: Boolean) : Boolean{
        // processTime is only updated past this check, so rapid calls inside 600 ms of the last
        // accepted turn are dropped.
        if ((System.currentTimeMillis() - processTime) < 600) {
            return false
        }
        processTime = System.currentTimeMillis()
        // A missing banner or data list counts as size 1, so no turn happens.
        val size = targetView?.data?.size ?: 1
        if (size <= 1) {
            return false
        }
        val currentItem = targetView?.currentItem ?: 0
        if (next) {
            targetView?.apply {
                setCurrentItem(if (currentItem + 1 < size) currentItem + 1 else 0)
            }
        } else {
            targetView?.apply {
                setCurrentItem(if (currentItem - 1 < 0) size - 1 else currentItem - 1)
            }
        }

        return true
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    fun log(msg: String, vararg args: Any) {
        if (!debug) return
        Log.d("@@", msg.format(args))
    }
}
