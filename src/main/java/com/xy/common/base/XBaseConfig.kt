/*
 * Process-wide settings held in mutable singleton fields that callers read on demand. Several
 * getters fall back to the running Application at each read, so until one exists they give null,
 * empty strings or zero.
 */
package com.xy.common.base

import android.app.Application
import com.xy.xframework.base.XBaseApplication

/**
 * 框架的全局配置: 应用信息、日志开关、AB实验与请求地址
 */
object XBaseConfig {

    /** 上传关键日志 */
    fun interface UploadLog {
        fun upload(tag: String, msg: String)
    }

    var application: Application? = null
        get() = field ?: runCatching { XBaseApplication.application }.getOrNull()

    var isDev = false

    var isWatchLog = false

    var isWatchMonitor = false

    var isWatchRequestLog = false
        /**
         * Renames the getter on the JVM so it does not clash with the isWatchRequestLog() function
         * below.
         */
        @JvmName("watchRequestLog") get

    fun isWatchRequestLog(): Boolean = isWatchRequestLog

    /** 是否自动上报崩溃事件 */
    var autoTrackCrashEvent = true

    fun isAutoTrackCrashEvent(): Boolean = autoTrackCrashEvent

    var appKey: String? = null

    var appChannel: String? = null

    var appPackage: String = ""
        get() = field.ifEmpty { application?.packageName ?: "" }

    var appVersion: String = ""
        get() = field.ifEmpty {
            application?.let { runCatching { it.packageManager.getPackageInfo(it.packageName, 0).versionName }.getOrNull() } ?: ""
        }

    var abExp: String? = null

    var abIsol: String? = null

    var uploadLog: UploadLog? = null

    val screenWidth: Int
        get() = application?.resources?.displayMetrics?.widthPixels ?: 0

    val screenHeight: Int
        get() = application?.resources?.displayMetrics?.heightPixels ?: 0

    /**
     * 把代码中所有请求地址指向本机服务的设置: 系统属性 xy.network.baseUrl, 或在这里赋值。
     * 为空时使用代码自己的地址。
     */
    var baseUrlOverride: String? = null
        get() = field ?: System.getProperty("xy.network.baseUrl")?.takeIf { it.isNotBlank() }
}
