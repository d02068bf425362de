/*
 * Process-wide registry that hands out one WatchLog and one WatchMonitor per tag and sets up Mars
 * xlog file output. initWatch loads the native libraries, installs Xlog and opens the appender,
 * and release closes it. The build methods are synchronized, so concurrent callers with the same
 * tag share one cached instance.
 */
package com.xy.common.monitor

import android.content.Context

import androidx.annotation.Keep

import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog

//@Keep,如果你使用 Proguard 代码混淆工具的话，请一定要加上这个：
@Keep
object WatchManager {
    private val longFilePre = "WatchLog"

    private var watchMonitorMap = hashMapOf<String, WatchMonitor>()
    private var watchLogMap = hashMapOf<String, WatchLog>()

    @Synchronized
    fun buildWatchLog(isWatch: Boolean = false, watchTag: String = "All"): WatchLog {
        // The first call for a tag fixes show and the tag, and later calls return the cached
        // object, so a different isWatch has no effect. For example, the tag "Net" gives
        // "XLog_Net".
        var watchLog = watchLogMap.get(watchTag)
        if (watchLog == null) {
            watchLog = WatchLog()
            watchLog.show = isWatch
            watchLog.tag = "XLog_$watchTag"
            watchLogMap.put(watchTag, watchLog)
        }
        return watchLog
    }

    @Synchronized
    fun buildWatchMonitor(isWatch: Boolean = false, watchTag: String = "All"): WatchMonitor {
        var watchMonitor = watchMonitorMap.get(watchTag)
        if (watchMonitor == null) {
            watchMonitor = WatchMonitor()
            watchMonitor.show = isWatch
            watchMonitor.tag = "XMonitor_$watchTag"
            watchMonitorMap.put(watchTag, watchMonitor)
        }
        return watchMonitor
    }


    /**
     * 初始化
     */
    fun initWatch(context: Context, showLog: Boolean = false) {
        // The native libraries are loaded before Xlog is installed and the appender opened below.
        System.loadLibrary("c++_shared")
        System.loadLibrary("marsxlog")
        val logPath = context.getExternalFilesDir(null)?.path + "/xylog"
        val cache = "" + context.filesDir + "/xylog"
        Log.setLogImp(Xlog())
        Log.setConsoleLogOpen(showLog)
        // level 1, mode 0
        Log.appenderOpen(
            1,
            0,
            cache,
            logPath,
            longFilePre,
            0
        )
    }

    fun release() {
        Log.appenderClose()
    }

}
