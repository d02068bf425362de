/*
 * A scroll listener that waits for the list to come to rest and then runs the item-visibility
 * scan.
 */
package com.net.camera.ext

import androidx.recyclerview.widget.RecyclerView

import com.net.camera.bean.ListShowItem

import com.xy.common.ext.debugLog

class ItemShowScrollListener(val callback: (ListShowItem) -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        "newState = $newState".debugLog("listItemShow")
        // Scanning only at idle reports items where the list stops, not every item that passes by
        // during a fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.itemVisible(callback)
        }
    }
}
