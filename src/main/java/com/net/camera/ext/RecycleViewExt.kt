/*
 * Works out which RecyclerView items are actually on screen and reports each ListShowItem to a
 * callback only once. A scroll listener runs the scan whenever scrolling stops. An adapter
 * observer nudges the list after data changes so that a new scan follows. The `isShow` flag kept
 * on the items is the only record of what has already been reported.
 */
package com.net.camera.ext

import android.graphics.Rect
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.camera.bean.ListShowItem

import com.xy.common.ext.debugLog

fun RecyclerView.itemVisible(callback: (ListShowItem) -> Unit) {
    var mFirstVisiblePosition: Int? = null
    var mLastVisiblePosition: Int? = null
    // A null layout manager, or one of another type, leaves both bounds null. The `!!` below then
    // throws inside the try, and the exception is printed, so nothing is reported.
    when (layoutManager) {
        is LinearLayoutManager -> {
            val layoutManager = layoutManager as LinearLayoutManager
            mFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            mLastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        }
        is GridLayoutManager -> {
            val layoutManager = layoutManager as GridLayoutManager
            mFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            mLastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            val layoutManager = layoutManager as StaggeredGridLayoutManager
            val firstVisibleItemPositions = IntArray(layoutManager.spanCount)
            val lastVisibleItemPositions = IntArray(layoutManager.spanCount)
            layoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions)
            layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions)
            // The range spans all columns. For example, spans whose first positions are [3,4] and
            // last positions are [9,10] give the range 3..10.
            mFirstVisiblePosition = firstVisibleItemPositions.minOrNull() ?: 0
            mLastVisiblePosition = lastVisibleItemPositions.maxOrNull() ?: 0
        }
    }
    Log.d("listItemShow", "mFirstVisiblePosition = $mFirstVisiblePosition, mLastVisiblePosition = $mLastVisiblePosition")
    try {
        for (index in mFirstVisiblePosition!!..mLastVisiblePosition!!) {
            val view = layoutManager?.findViewByPosition(index)
            // getLocalVisibleRect is false when no part of the view is on screen, so rows the
            // layout keeps but that lie fully off screen are skipped.
            if (view != null && view.getLocalVisibleRect(Rect())) {
                Log.d("listItemShow", "getLocalVisibleRect add $index")
                val adapter = adapter
                if (adapter is BaseQuickAdapter<*, *>) {
                    val mAdapter: BaseQuickAdapter<Any, *> = adapter as BaseQuickAdapter<Any, *>
                    // Adapter positions include the header rows. With one header, index 5 maps to
                    // data position 4, and header rows come out negative and are skipped.
                    val position = index - mAdapter.headerLayoutCount
                    if (position >= 0 && position < mAdapter.data.size) {
                        val item = mAdapter.getItem(position)
                        // Setting `isShow` makes the callback fire only once per item object;
                        // items replaced by new objects start again as unseen.
                        if (item is ListShowItem && !item.isShow) {
                            item.itemPosition = position
                            item.isShow = true
                            callback(item)
                            Log.d("listItemShow", "itemShow add ${item.itemPosition}")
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
 * Only the adapter set at the time of this call gets the observer, so an adapter must be attached
 * first.
 */
fun RecyclerView.listItemShow(callback: (ListShowItem) -> Unit) {
    addOnScrollListener(ItemShowScrollListener(callback))
    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            "registerAdapterDataObserver onChanged".debugLog("listItemShow")
            // One second after a data change, the list scrolls by a single pixel on each axis, so
            // the scroll listener can get an idle state again and rescan.
            postDelayed({ smoothScrollBy(-1, -1) }, 1000)
        }
    })
}
