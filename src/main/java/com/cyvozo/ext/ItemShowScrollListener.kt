/*
 * Scroll listener that runs the visible-item check with the given callback each time the list
 * comes to rest; other scroll states are only logged.
 */
package com.cyvozo.ext

import androidx.recyclerview.widget.RecyclerView
import com.cyvozo.bean.XThemeListShowItem
import com.xy.common.ext.debugLog

/**
 * 滚动停止时检查可见item并回调
 */
class ItemShowScrollListener(val callback: (XThemeListShowItem) -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        "newState = $newState".debugLog("listItemShow")
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                recyclerView.itemVisible(callback)
            }
        }
    }
}
