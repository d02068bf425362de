/*
 * Sends app-level analytics events through the shared SensorsDataAPI instance: a one-time install
 * event, crash events, start and end events, and login, register, logout or arbitrary events for
 * callers. init must run once at startup. It records the first install, hooks crash capture when
 * enabled, sends the cold start, and registers a lifecycle observer that turns foreground and
 * background changes into start and end events. appState, backGroundTime and foregroundTime are
 * the state those observer callbacks share: the last state drops repeated notifications, and the
 * two timestamps give the durations.
 */
package com.xy.track

import android.app.Application
import android.content.Context
import android.os.Build

import androidx.annotation.Keep
import androidx.core.content.PermissionChecker

import com.xy.analytics.sdk.SensorsDataAPI
import com.xy.analytics.sdk.extension.NedBaseInfoConfig
import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.track.ui.IActivityPoint
import com.xy.track.utils.CrashUtils
import com.xy.track.utils.ThrowableUtils
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.lifecycle.ActivityStateType

import org.json.JSONObject

@Keep
object TrackManager {

    //存储数据的工具类
    private val cache: CacheStore by lazy {
        // Keeps the install flag across launches; lazy, so it is first opened when init reads it.
        CacheStore.createCache("XTrack")
    }

    //APP上一次的状态
    var appState = ActivityStateType.FOREGROUND

    //退到后台时间
    var backGroundTime = 0L

    //返回前台时间
    var foregroundTime = 0L

    /**
     * 初始化SDK,添加App监听、监听Activity生命周期、全局异常捕获
     */
    fun init(application: Application) {
        //1.app_install
        if (!cache.readBool("installed")) {
            // The flag is written before the event, so only the first init against an empty cache
            // sends app_install.
            cache.write("installed", true)
            appInstall()
        }
        // 开始时间
        val time = System.currentTimeMillis()
        // Seeding foregroundTime with the launch time makes the first background or END duration
        // count from launch.
        foregroundTime = time
        //2.app_crashed
        if (XBaseConfig.isAutoTrackCrashEvent()) {
            // Only runs when auto crash tracking is enabled; the callback hands each caught
            // throwable to appCrash.
            CrashUtils.init(application) {
                appCrash(it)// app崩溃事件
            }
        }
        //3.app_start
        appStart(1, 1, System.currentTimeMillis() - time)
        //4.app_end
        ActivityManager.observeForever {
            // Worked example: launch at t=1000, BACKGROUND at t=61000 sends appEnd(1, 60000),
            // which becomes app_duration 60; FOREGROUND at t=91000 then sends appStart(2, 2,
            // 30000).
            when (it) {
                //退出
                ActivityStateType.END -> {
                    // This duration is measured from the last return to the foreground.
                    appEnd(2, System.currentTimeMillis() - foregroundTime)
                }
                //返回前台
                ActivityStateType.FOREGROUND -> {
                    // appState starts as FOREGROUND, so a FOREGROUND notice right after launch
                    // does not send a second app_start.
                    if (appState != it) {
                        appState = it
                        foregroundTime = System.currentTimeMillis()
                        // The session id is refreshed before the warm app_start is tracked.
                        forceSessionId()//刷新SessionID
                        appStart(2, 2, foregroundTime - backGroundTime)
                    }
                }
                //退到后台
                ActivityStateType.BACKGROUND -> {
                    if (appState != it) {
                        appState = it
                        backGroundTime = System.currentTimeMillis()
                        // The duration is passed in milliseconds; appEnd converts it to seconds.
                        appEnd(1, backGroundTime - foregroundTime)
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * 记录用户App安装 AppInstall事件
     */
    private fun appInstall() {
        SensorsDataAPI.sharedInstance().track("app_install")
    }


    /**
     * 记录用户App崩溃 AppCrash 事件
     */
    internal fun appCrash(e: Throwable) {
        // Page fields are added only when a current activity exists; the crash reason and stack
        // trace are always added.
        val properties = JSONObject()
        properties.put(
            "crashed_reason",
            ThrowableUtils.getCrashReason(e)
        ) //crashed_reason	true	string	崩溃原因摘要
        ActivityManager.currentActivity?.also { activity ->
            properties.put("page", activity.intent.getStringExtra("xyPageTitle"))//page	false	string    页面标题
            properties.put("page_code", activity.javaClass.simpleName)//page_code	false	string    页面编码
            val lastTwo = ActivityManager.lastTwo
            // The previous page is reported only when lastTwo implements IActivityPoint.
            if (lastTwo is IActivityPoint) {
                properties.put("prev_page", lastTwo.pageName)//prev_page	false	string    上一个页面标题
                properties.put("prev_page_code", lastTwo.javaClass.simpleName) //prev_page_code	false	string    上一个页面编码
            }
        }

        properties.put(
            "stack_info",
            ThrowableUtils.getFullStackTrace(e)
        )  //stack_info	true	string    完整的crash信息
        SensorsDataAPI.sharedInstance().track("app_crashed", properties)
    }


    /**
     * 强制刷新SessionID
     */
    private fun forceSessionId() {
        NedBaseInfoConfig.getInstance().forceSessionId()
    }

    /**
     * 记录用户App启动 AppStart事件    app_start
     */
    private fun appStart(startType: Int, startWay: Int, startDuration: Long) {
        val properties = JSONObject()
        properties.put("start_type", startType)
        properties.put("start_way", startWay)
        // Passing -1 leaves start_duration out of the event.
        if (startDuration != -1L) properties.put("start_duration", startDuration)
        SensorsDataAPI.sharedInstance().track("app_start", properties)
    }


    /**
     * 记录用户App关闭 AppEnd事件	app_end
     */
    private fun appEnd(endType: Int, appDuration: Long) {
        val properties = JSONObject()
        properties.put("end_type", endType)
        // Integer division truncates, so 59999 ms becomes 59.
        properties.put("app_duration", appDuration / 1000)
        SensorsDataAPI.sharedInstance().track("app_end", properties)
    }

    /**
     * 埋点统一方法
     */
    fun post(eventName: String, properties: JSONObject) {
        SensorsDataAPI.sharedInstance().track(eventName, properties)
    }

    /**
     * 判断是否有权限 Permission
     */
    fun isGranted(context: Context, permission: String?): Boolean {
        // A null permission gives false; below API 23 (M) runtime permission checks do not apply,
        // so any non-null permission counts as granted.
        return permission != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionChecker.checkSelfPermission(
            context, permission
        ) == PermissionChecker.PERMISSION_GRANTED)
    }

    /**
     * 判断是否同时拥有GPS权限
     */
    fun isGrantedLocation(context: Context): Boolean {
        // True only when both coarse and fine location are granted.
        return isGranted(
            context, "android.permission.ACCESS_COARSE_LOCATION"
        ) && isGranted(context, "android.permission.ACCESS_FINE_LOCATION")
    }

    /**
     * 登录-login
     */
    fun loginTrack(loginWay: String? = null) {
        // A null or blank way sends login without properties.
        if (loginWay.isNullOrBlank()) {
            SensorsDataAPI.sharedInstance().track("login")
        } else {
            val properties = JSONObject()
            properties.put("login_way", loginWay)
            SensorsDataAPI.sharedInstance().track("login", properties)
        }
    }

    /**
     * 注册-register
     */
    fun registerTrack()  {
        SensorsDataAPI.sharedInstance().track("register")
    }

    /**
     * 登出-logout
     */
    fun logoutTrack()  {
        SensorsDataAPI.sharedInstance().track("loginout")
    }

}
