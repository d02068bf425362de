/*
 * Keeps the app bar from intercepting a gesture once it turns mainly horizontal, so a horizontal
 * pager inside or below it still gets the swipe. Each gesture starts by recording the touch-down
 * point. Each move compares horizontal and vertical distance from that point, and the first
 * horizontal-dominant move sets a flag. The flag makes every later move pass through until UP or
 * CANCEL clears it.
 */
package com.net.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class CustomAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout(context, attrs) {
    private var mTouchSlop: Int;
    private var mIsVpDrag = false
    private var startX = 0f
    private var startY = 0f

    init {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                //记录触摸位置
                startY = ev.y
                startX = ev.x
                //默认viewpager不拖拽
                mIsVpDrag = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Once a horizontal drag is detected, it stays with the child for the rest of the
                // gesture.
                if (mIsVpDrag) {//如果viewpager正在拖拽中，那么不拦截它的事件，直接return false；
                    return false
                }
                val endX = ev.x
                val endY = ev.y
                val distanceX = abs(endX - startX)
                val distanceY = abs(endY - startY)
                 // No slop threshold here: a move of 3 px across and 2 px down already counts as
                 // horizontal.
                 if(distanceX > distanceY){
                    mIsVpDrag = true //因为这里是水平滑动，应该交给viewpager自己处理。
                    return false
                }

            }

            MotionEvent.ACTION_UP -> {
                mIsVpDrag = false
            }

            MotionEvent.ACTION_CANCEL -> {
                mIsVpDrag = false
            }
        }
        // Vertical or undecided moves fall back to AppBarLayout's own interception, which handles
        // collapsing.
        return super.onInterceptTouchEvent(ev)
    }
}
