/*
 * Keeps a stack of live activities and publishes foreground, background and end states. Once init
 * has run, the application's lifecycle callbacks push each page when it starts and remove it when
 * it is destroyed. A count of started pages drives foreground and background, and removing the
 * last page posts END. Stack access locks on the stack itself; the finish helpers act on a copy.
 */
package com.xy.xframework.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Process
import androidx.lifecycle.MutableLiveData
import java.util.Stack
import kotlin.system.exitProcess

/**
 * 页面栈管理: 记录所有打开的Activity, 并发布应用的前后台状态
 */
object ActivityManager : MutableLiveData<ActivityStateType>(), Application.ActivityLifecycleCallbacks {

    private val activityStack = Stack<Activity>()

    private var startedCount = 0

    private var lastFinishName: String? = null

    /**
     * Unregistering first means that calling init more than once still leaves a single
     * registration.
     */
    fun init(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    /** 栈顶页面 */
    val currentActivity: Activity?
        @JvmName("currentActivityOrNull") get() = synchronized(activityStack) { activityStack.lastOrNull() }

    fun getCurrentActivity(): Activity? = currentActivity

    /** 栈顶下面的一个页面 */
    val lastTwo: Activity?
        @JvmName("lastTwoOrNull") get() = synchronized(activityStack) {
            if (activityStack.size >= 2) activityStack[activityStack.size - 2] else null
        }

    fun getLastTwo(): Activity? = lastTwo

    fun getActivity(simpleName: String): Activity? = synchronized(activityStack) {
        activityStack.lastOrNull { it.javaClass.simpleName == simpleName }
    }

    fun getActivity(clazz: Class<*>): Activity? = synchronized(activityStack) {
        activityStack.lastOrNull { it.javaClass == clazz }
    }

    fun getActivitySize(): Int = synchronized(activityStack) { activityStack.size }

    fun isInActivityStack(simpleName: String): Boolean = getActivity(simpleName) != null

    fun isApplicationInForeground(): Boolean = startedCount > 0

    /** 最后一个关闭的页面名 */
    fun lastFinishActivityName(): String? = lastFinishName

    fun finishActivityExcept(simpleName: String) {
        // The copy is taken under the lock and finished outside it, so the stack can change while
        // pages finish.
        synchronized(activityStack) { activityStack.toList() }
            .filter { it.javaClass.simpleName != simpleName }
            .forEach { it.finish() }
    }

    fun finishAllActivity() {
        synchronized(activityStack) { activityStack.toList() }.forEach { it.finish() }
    }

    fun exitApp() {
        finishAllActivity()
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    /** 页面关闭时记录其名字 */
    fun onFinish(activity: Activity) {
        lastFinishName = activity.javaClass.simpleName
    }

    fun addActivity(activity: Activity) {
        synchronized(activityStack) {
            // Removing first moves a page that is already on the stack to the top instead of
            // adding a duplicate, so a page that starts again becomes current.
            activityStack.remove(activity)
            activityStack.add(activity)
        }
    }

    fun removeActivity(activity: Activity) {
        val empty = synchronized(activityStack) {
            // This return leaves removeActivity itself, because synchronized is inline: a page not
            // on the stack, such as one already removed, gets no onFinish and never posts END.
            if (!activityStack.remove(activity)) return
            onFinish(activity)
            activityStack.isEmpty()
        }
        // postValue runs outside the lock and delivers on the main thread; values posted before
        // delivery collapse into the last one.
        if (empty) postValue(ActivityStateType.END)
    }

    // A page joins the stack when it shows (XBaseActivity adds itself on create): one that finishes in onCreate, such as RouterActivity, never is the current page
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        addActivity(activity)
        // With two pages: A starts (0 to 1, FOREGROUND), B starts (1 to 2), A stops (2 to 1), B
        // stops (1 to 0, BACKGROUND), so moving between the app's own pages posts nothing.
        if (startedCount++ == 0) postValue(ActivityStateType.FOREGROUND)
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // The check above zero keeps the count from going negative when a stop arrives without a
        // counted start.
        if (startedCount > 0 && --startedCount == 0) postValue(ActivityStateType.BACKGROUND)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) = removeActivity(activity)
}
