/*
 * Context and Activity helpers: one finds this process's name by matching its pid in the
 * ActivityManager list, one compares that name with the package name to detect the main process,
 * and one fakes a tap at the screen centre by dispatching a down event and then an up copy of it.
 */
package com.cyvozo.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import com.xy.xframework.extensions.screenHeight
import com.xy.xframework.extensions.screenWidth

fun Context.getCurrentProcessName(): String {
    try {
        //获取当前进程ID
        val myPid = Process.myPid()
        //获取ActivityManager
        val manager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        //所有运行的进程
        val runningAppProcesses = manager.runningAppProcesses
        if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
            for (runningAppProcessInfo in runningAppProcesses) {
                //找到当前进程
                if (runningAppProcessInfo.pid == myPid) {
                    return runningAppProcessInfo.processName
                }
            }
            return ""
        }
    } catch (e: Exception) {
        e.message
    }
    // Reached for a null or empty process list or a thrown exception; isMainProcess then sees no
    // match and returns false.
    return ""
}

fun Context.isMainProcess() = getCurrentProcessName() == packageName

fun Activity?.performClick() {
    this ?: return
    val downTime = SystemClock.uptimeMillis()
    //ACTION_DOWN
    val downEvent = MotionEvent.obtain(
        downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
        (screenWidth(this) / 2).toFloat(),
        (screenHeight(this) / 2).toFloat(), 0)
    dispatchTouchEvent(downEvent)
    //ACTION_UP
    val upEvent = MotionEvent.obtain(downEvent)
    upEvent.action = MotionEvent.ACTION_UP
    dispatchTouchEvent(upEvent)
}
