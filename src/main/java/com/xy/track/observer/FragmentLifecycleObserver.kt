/*
 * Combines the fragment's resumed state, hidden flag, user-visible hint and its parent's hidden
 * flag into one visible or not-visible state. A page_view is tracked when that state turns
 * visible, and a page_out with the elapsed milliseconds when it turns not visible. The hosting
 * fragment must forward onCreateView, setUserVisibleHint and onHiddenChanged. Resume and pause
 * arrive through the lifecycle annotations once the observer is added to a lifecycle.
 */
package com.xy.track.observer

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.xy.analytics.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Fragment生命周期监听: 页面真正可见时发 page_view, 不可见时发带浏览时长的 page_out
 */
@Keep
class FragmentLifecycleObserver(var fragment: Fragment, var page: String) : LifecycleObserver {
    private var resumed = false
    private var hidden = false
    private var userVisible = true
    private var showing = false
    private var startTime = 0L

    /**
     * Only copies the fragment's current flags; no event is sent until the next update runs.
     */
    fun onCreateView() {
        hidden = fragment.isHidden
        userVisible = fragment.userVisibleHint
    }

    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        userVisible = isVisibleToUser
        update()
    }

    fun onHiddenChanged(hidden: Boolean) {
        this.hidden = hidden
        update()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumed = true
        update()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        resumed = false
        update()
    }

    private fun update() {
        val visible = resumed && !hidden && userVisible && fragment.parentFragment?.isHidden != true
        // Only transitions send events; for example, a pause and resume while hidden sends nothing
        // because the state stays not visible.
        if (visible == showing) return
        showing = visible
        val properties = JSONObject()
        properties.put("page", page)
        properties.put("page_code", fragment.javaClass.simpleName)
        properties.put("page_level", 2)
        if (visible) {
            startTime = System.currentTimeMillis()
            SensorsDataAPI.sharedInstance().track("page_view", properties)
        } else {
            // A page shown at 1000 ms and hidden at 4500 ms gives a view_duration of 3500.
            properties.put("view_duration", System.currentTimeMillis() - startTime)
            SensorsDataAPI.sharedInstance().track("page_out", properties)
        }
    }
}
