/*
 * Measures elapsed wall-clock time between beginMonitor and endMonitor calls with the same key,
 * keeps start times in a map and logs the difference in milliseconds.
 */
package com.xy.common.monitor

import androidx.annotation.Keep

import com.tencent.mars.xlog.Log

import java.util.LinkedHashMap

//@Keep,如果你使用 Proguard 代码混淆工具的话，请一定要加上这个：
@Keep

class WatchMonitor {
    internal var show = false
    internal var tag = "WatchMonitor"

    private var timeDB: MutableMap<String, Long>? = LinkedHashMap()

    fun beginMonitor(key: String?) {
        if (!show) return
        if (key == null || key == "" || key == "null") return
        timeDB?.put(key, System.currentTimeMillis())
        Log.d(tag, "$key >>>>>>>>")
    }

    fun endMonitor(key: String?) {
        if (!show) return
        if (key == null || key == "" || key == "null") return
        // With no recorded start, the cost logs as about 0 ms. A start at 1000 ended at 1250 logs
        // 250 ms. The start stays stored, so a second end measures from it again.
        val beginTime = if (null != timeDB && null != timeDB?.get(key)) timeDB?.get(key)
            ?: System.currentTimeMillis() else System.currentTimeMillis()
        val endTime = System.currentTimeMillis()
        val costTime = endTime - beginTime
        Log.d(tag, "$key <<<<<<<< cost time:$costTime ms")
    }

}
