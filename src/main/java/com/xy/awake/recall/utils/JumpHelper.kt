/*
 * Runs a notification-open action, deferring it when the opened activity is its task's root. In
 * that case the app is started through its launcher intent and the action is cached until invoke
 * runs it. If invoke has already been called, the action runs at once instead.
 */
package com.xy.awake.recall.utils

import android.app.Activity
import android.content.Context

import com.xy.awake.ext.infoLog
import com.xy.awake.rcdc.click.ClickDataFactory
import com.xy.awake.recall.ReCallManager
import com.xy.rcdc.model.XYNotificationMessage

object JumpHelper {

    private var function: (() -> Unit)? = null
    /**
     * Set by invoke and not reset there. The next task-root open then runs its action immediately
     * and clears the flag.
     */
    private var shouldJump = false

    fun cache(function: (() -> Unit)?) {
        this.function = function
    }

    fun clear() {
        function = null
    }

    fun gotoNewActivity(activity: Activity, xyMessage: XYNotificationMessage?) {
        infoLog("gotoNewActivity")
        val applicationContext = activity.applicationContext
        val gotoNewActivityFunction: () -> Unit = {
            ReCallManager.getOnNotifyReceiver()?.onNotifyMessageOpen(applicationContext, xyMessage)
            xyMessage?.let { ClickDataFactory.clickData(applicationContext, it) }
        }
        if (activity.isTaskRoot) {
            infoLog("activity is TaskRoot")
            openAppByMain(activity)
            // Cached before the flag check, so a later invoke can still run it.
            cache(gotoNewActivityFunction)
            if (!shouldJump) {
                return
            }
            shouldJump = false
            clear()
        } else {
            infoLog("activity is not TaskRoot")
        }
        // Non-root activities skip the app launch and run the action directly.
        gotoNewActivityFunction.invoke()
    }

    fun invoke() {
        shouldJump = true
        function?.invoke()
        clear()
    }

    fun openAppByMain(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)//获得APP的启动入口intent
        context.startActivity(intent)
    }

}
