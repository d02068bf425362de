// Stand-in for the ad mediation SDK (GroMore, com.bytedance.msdk), which no registry serves: only the members the app calls.
package com.bytedance.msdk.api

import android.content.Context

object UIUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenWidthDp(context: Context): Float =
        context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density
}
