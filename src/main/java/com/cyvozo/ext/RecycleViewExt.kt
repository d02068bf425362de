/*
 * RecyclerView helpers that sum child heights to tell whether content overflows the view, and that
 * report items once as they appear. listItemShow adds a listener that calls itemVisible when
 * scrolling stops, plus a data observer that nudges the list after changes so the check runs
 * again.
 */
package com.cyvozo.ext

import android.graphics.Rect
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvozo.bean.XThemeListShowItem
import com.xy.common.ext.debugLog

/**
 * 功能描述 : 获取child高度总和
 *
 */
fun RecyclerView.getChildHeight(): Int {
    if (childCount == 0) {
        return 0
    }
    var height = 0
    for (i in 0 until childCount) {
        getChildAt(i).run {
            height += measuredHeight
        }
    }
    return height
}

/**
 * 功能描述 : item可见
 *
 */
fun RecyclerView.itemVisible(callback: (XThemeListShowItem) -> Unit) {
    var mFirstVisiblePosition: Int? = null
    var mLastVisiblePosition: Int? = null
    val layoutManager = layoutManager
    when (layoutManager) {
        is LinearLayoutManager -> {
            mFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            mLastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        }
        is GridLayoutManager -> {
            mFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            mLastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            // 因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在第一个列的位置
            // 而不是按照正常顺序排列 应该是找出显示的item下标最小值和最大值
            val lastPositions = IntArray(layoutManager.spanCount)
            val firstPositions = IntArray(layoutManager.spanCount)
            layoutManager.findFirstVisibleItemPositions(firstPositions)
            layoutManager.findLastVisibleItemPositions(lastPositions)
            // Example: spans reporting first positions [4, 3] and last [7, 8] give the range 3..8.
            mFirstVisiblePosition = firstPositions.minOrNull() ?: 0
            mLastVisiblePosition = lastPositions.maxOrNull() ?: 0
        }
    }
    Log.d("listItemShow", "mFirstVisiblePosition = $mFirstVisiblePosition, mLastVisiblePosition = $mLastVisiblePosition")
    try {
        // Any other or missing layout manager leaves both ends null, so !! throws and the catch
        // ends the check without callbacks.
        for (i in mFirstVisiblePosition!!..mLastVisiblePosition!!) {
            val view = layoutManager?.findViewByPosition(i)
            // getLocalVisibleRect is true when any part of the view is on screen, so partly
            // visible items count.
            if (view?.getLocalVisibleRect(Rect()) == true) {
                Log.d("listItemShow", "getLocalVisibleRect add $i")
                val adapter = adapter
                if (adapter is BaseQuickAdapter<*, *>) {
                    // With one header, adapter position 3 maps to data index 2; header and footer
                    // positions fail the range check.
                    val trueP: Int = i - adapter.headerLayoutCount
                    if (trueP in 0 until adapter.data.size) {
                        val dataItem = adapter.getItem(trueP)
                        if (dataItem is XThemeListShowItem) {
                            // The flag lives on the data item, so each item fires the callback
                            // only once until the flag is cleared.
                            if (dataItem.isShow.not()) {
                                dataItem.itemPosition = trueP
                                dataItem.isShow = true
                                callback(dataItem)
                                Log.d("listItemShow", "itemShow add ${dataItem.itemPosition}")
                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 功能描述 : RecyclerView中item的show监听
 *
 */
fun RecyclerView.listItemShow(callback: (XThemeListShowItem) -> Unit) {
    addOnScrollListener(ItemShowScrollListener(callback))
    // Nothing is observed if no adapter is set at this point.
    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            "registerAdapterDataObserver onChanged".debugLog("listItemShow")
            postDelayed({
                // The one-pixel smooth scroll drives a scroll state change, so the listener
                // rechecks visible items for the new data.
                smoothScrollBy(-1, -1)
            }, 1000)
        }
    })
}

/**
 * 功能描述 : 超框
 *
 */
fun RecyclerView.outSide(): Boolean {
    // Only attached children are summed, so this compares laid-out content with the view's own
    // measured height.
    return getChildHeight() > measuredHeight
}
