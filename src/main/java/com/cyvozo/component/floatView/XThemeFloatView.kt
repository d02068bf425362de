/*
 * Hosts seven floating slots from one inflated layout and decides which of them to show.
 * setFloatList hides every slot, then shows and fills the slot named by each item's position if
 * its frequency rule, checked against records in XThemeDataStoreManager, allows it. onPause
 * empties the current page's record, scrollFloatView forwards touches to the visible slots, and
 * scrollAnimation hides or restores them.
 */
package com.cyvozo.component.floatView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeViewFloatBinding
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.ext.paddingBottom
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.util.TimeUtil

class XThemeFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    val binding: XthemeViewFloatBinding


    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.xtheme_view_float,
            this,
            true
        )

    }

    /**
     * Positions are the strings "1" to "7"; "7" is the bottom slot, and any other value, including
     * null, gives no slot.
     */
    private fun getFloatItemView(position: String?): XThemeFloatItemView? {
        return when (position) {
            "1" -> binding.floatView1
            "2" -> binding.floatView2
            "3" -> binding.floatView3
            "4" -> binding.floatView4
            "5" -> binding.floatView5
            "6" -> binding.floatView6
            "7" -> binding.floatBottomView
            else -> null
        }
    }

    /**
     * 设置浮层
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setFloatList(
        pageCode: String,
        list : List<XThemeFloatBean>?,
        listener: FloatViewListener) {

        // Every slot is hidden first so floats from an earlier call do not stay on screen when the
        // new list leaves them out.
        for (i in 1..7) {
            val floatItemView = getFloatItemView(i.toString())
            floatItemView?.visibility = View.GONE
        }

        if (list.isNullOrEmpty()) return

        list.forEach {

            if(canShowFloatView(it,pageCode)) {

                // An unknown position yields null and the item is skipped; if two items share a
                // position, the later item's data wins.
                val floatItemView = getFloatItemView(it.position)
                floatItemView?.visibility = View.VISIBLE
                floatItemView?.setFloatData(pageCode,it, listener)
            }
        }
    }

    /**
     * 浮窗，是否可以展示
     */
    private fun canShowFloatView(item: XThemeFloatBean, pageCode: String): Boolean {

        // By the codes' comments, 4 is per page, 3 daily, 2 once and 5 permanent; any other value
        // always allows showing. This method only reads the stored records.
        when (item.frequency) {
            4 -> {          // 当前页面
                val floatList = XThemeDataStoreManager.floatViewShowPageList[pageCode]
                // The float is suppressed while its code sits in this page's list, which onPause
                // empties, so it can return after the page is paused.
                if (!floatList.isNullOrEmpty() && floatList.contains(item.uniquenessCode)) return false
            }

            3 -> {       // 每天
                val uniquenessCode = item.uniquenessCode
                val todayFirst = XThemeDataStoreManager.floatViewShowTimeList[uniquenessCode]
                // A stored time from an earlier day lets it show again.
                if (todayFirst != null && TimeUtil.isToday(todayFirst)) {
                    return false
                }
            }

            2 -> {          // 仅一次
                val floatList = XThemeDataStoreManager.floatViewShowList
                if (floatList.contains(item.uniquenessCode)) return false
            }

            5 -> {       // 永久
                val uniquenessCode = item.uniquenessCode
                // Any stored time suppresses it, whatever its date.
                if (XThemeDataStoreManager.floatViewShowTimeList.containsKey(uniquenessCode)) {
                    return false
                }
            }
        }
        return true
    }

    fun onPause(pageCode: String) {
        val floatList = XThemeDataStoreManager.floatViewShowPageList[pageCode]
        // The list is cleared in place and stays in the map.
        floatList?.clear()
    }

    /**
     * 浮层 滑动监听
     */
    fun scrollFloatView(view: View) {
        view.setOnTouchListener { v: View, event: MotionEvent ->
            for (i in 1..7) {
                val floatItemView = getFloatItemView(i.toString())
                if (floatItemView?.visibility == View.VISIBLE) {
                    floatItemView.scroll(v, event)        // 滚动时，触发的事件
                }
            }
            // Returning false leaves the touch unconsumed, so the view still scrolls normally.
            false
        }
    }

    /**
     * 手指滑动，控制浮窗的展示
     */
    fun scrollAnimation(isScroll : Boolean) {
        for (i in 1..7) {
            val floatItemView = getFloatItemView(i.toString())
            if (floatItemView?.visibility == View.VISIBLE) {

                if (isScroll) floatItemView.hideAnimation()
                else floatItemView.showAnimation()
            }
        }
    }

    fun showFloatView(position: String,isVisible : Boolean) {
        val floatView = getFloatItemView(position)
        // Only rootItemView is toggled; the slot stays VISIBLE, so scroll and animation calls
        // still reach it.
        floatView?.rootItemView?.isVisible = isVisible
    }

    fun marginBottom(bottom : Int) {
        binding.clRoot.paddingBottom(bottom)
    }

}
