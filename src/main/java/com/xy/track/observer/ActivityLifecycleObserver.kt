/*
 * Tracks one Activity's page views by observing its lifecycle. On create it records the previous
 * activity's class name and title, stores its own title in the intent under "xyPageTitle" so later
 * pages and TrackManager.appCrash can read it, and sends page_view. On destroy it sends page_out
 * with the accumulated view time. Resume and pause bracket each visible period and add the elapsed
 * milliseconds to viewDuration, so paused time is excluded.
 */
package com.xy.track.observer

import android.app.Activity

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.alibaba.fastjson.JSON
import com.xy.analytics.sdk.SensorsDataAPI
import com.xy.track.TrackManager
import com.xy.track.ext.debugLog
import com.xy.xframework.lifecycle.ActivityManager

import org.json.JSONObject

/**
 * Activity生命周期监听
 */
@Keep
class ActivityLifecycleObserver(var activity: Activity, var page: String) : LifecycleObserver {
    var prevPage = ""
    var prevPageCode = ""
    var pageCode = ""
    var startTime: Long = 0
    var viewDuration = 0L

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        try {
            // Any failure while reading the previous activity leaves both prev fields empty and
            // does not stop the event.
            val prevActivity = ActivityManager.lastTwo
            prevPageCode = prevActivity?.javaClass?.simpleName ?: ""
            prevPage = prevActivity?.intent?.getStringExtra("xyPageTitle") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The title is written after lastTwo is read, so the next page's onCreate sees this page
        // as its previous page.
        activity.intent.putExtra("xyPageTitle", page)
        pageCode = activity.javaClass.simpleName
        "page = $page, pageCode = $pageCode, prevPage = $prevPage, prevPageCode = $prevPageCode, pageLevel = 1".debugLog()
        val properties = JSONObject()
        properties.put("page", page) //当前页面标题
        properties.put("page_code", pageCode) //当前页面编码
        properties.put("page_level", 1) //页面栈层级
        properties.put("prev_page", prevPage) //上一个页面标题
        properties.put("prev_page_code", prevPageCode) //上个页面的标识（页面代号）
        // "1" only when both coarse and fine location permissions are granted.
        properties.put(
            "is_gps",
            if (TrackManager.isGrantedLocation(activity)) "1" else "0"
        ) //是否开启GPS
        try {
            // Keys in this optional JSON extra are merged last, so they can overwrite standard
            // properties such as page; a parse error is printed and page_view is still sent.
            val pageViewExtend = activity.intent.getStringExtra("pageViewExtend")
            if (!pageViewExtend.isNullOrEmpty()) {
                val map = JSON.parseObject(pageViewExtend)
                if (map != null)
                    for ((key, value) in map) properties.put(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SensorsDataAPI.sharedInstance().track("page_view", properties)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onStart() {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        "page = $page, pageCode = $pageCode, prevPage = $prevPage, prevPageCode = $prevPageCode, pageLevel = 1 , viewDuration = ${viewDuration}".debugLog()
        val properties = JSONObject()
        properties.put("page", page) //当前页面标题
        properties.put("page_code", pageCode) //当前页面编码
        properties.put("page_level", 1) //页面栈层级
        properties.put("prev_page", prevPage) //上一个页面标题
        properties.put("prev_page_code", prevPageCode) //上个页面的标识（页面代号）
        // Unlike app_duration, this value stays in milliseconds.
        properties.put("view_duration", viewDuration) //浏览时长
        SensorsDataAPI.sharedInstance().track("page_out", properties)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onStop() {

    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Example: a resume at 1000 and a pause at 4000 adds 3000 ms.
        viewDuration += System.currentTimeMillis() - startTime
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        startTime = System.currentTimeMillis()
    }

}
