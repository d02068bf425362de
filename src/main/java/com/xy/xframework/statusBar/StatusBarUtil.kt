/*
 * Adjusts an activity window's status bar (icon colour, background colour and content inset) and
 * reads the platform's status bar height in pixels.
 */
package com.xy.xframework.statusBar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * 状态栏: 颜色、深色字体、高度
 */
object StatusBarUtil {

    /**
     * @param dark true时状态栏文字为深色
     */
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean): Boolean {
        // The light-status-bar flag exists only from API 23, so older versions report false and
        // leave the window unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            // Only this one bit is set or cleared; the other system UI flags already on the decor
            // view are kept.
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        return true
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        // statusBarColor takes effect only when the translucent flag is off and the window draws
        // system bar backgrounds, so both flags change before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the platform defines no such dimension, so callers get 0 rather than an
        // error.
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * 内容是否为状态栏留出空间
     */
    fun setFitsSystemWindows(activity: Activity, fitSystemWindows: Boolean) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The first child of the content frame is the root of the layout given to setContentView;
        // nothing happens if there is none.
        content?.getChildAt(0)?.fitsSystemWindows = fitSystemWindows
    }
}
