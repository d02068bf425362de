/*
 * Holds Context helpers. One finds the hosting Activity by unwrapping ContextWrapper layers, and
 * another checks the active network for internet capability. Others open a URL in a browser and
 * read the version name. The resource helpers default to XBaseApplication.application, so they
 * need the application's onCreate to have run.
 */
package com.xy.xframework.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.core.content.ContextCompat
import com.xy.xframework.base.XBaseApplication

/**
 * 所在页面是否已关闭(正在关闭或已销毁); 不属于页面的Context为false
 */
fun Context?.isDestroyed(): Boolean {
    var context = this
    // Unwraps baseContext until an Activity is found; an Application or service context ends as a
    // non-wrapper and yields false.
    while (context is ContextWrapper) {
        if (context is Activity) return context.isFinishing || context.isDestroyed
        context = context.baseContext
    }
    return false
}

/**
 * The JVM name avoids a clash with the extension above, which compiles to the same static
 * signature.
 */
@JvmName("isDestroyedFor")
fun isDestroyed(context: Context?): Boolean = context.isDestroyed()

/** 当前是否有可用网络 */
fun Context.networkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    // A missing active network or missing capabilities counts as no network.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    // Checks only that the network offers internet, not that it has been validated as reachable.
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/** 用系统浏览器打开链接 */
fun Context.openBrowser(url: String?) {
    if (url.isNullOrBlank()) return
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Failures such as no app being able to handle the URL are swallowed.
    runCatching { startActivity(intent) }
}

/**
 * An exception or a null versionName both give "".
 */
fun Context.getAppVersionName(): String =
    runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull() ?: ""

/**
 * Without a context argument, this throws IllegalStateException until XBaseApplication.onCreate
 * has run.
 */
fun Int.resourceColor(context: Context = XBaseApplication.application): Int = ContextCompat.getColor(context, this)

/**
 * The !! turns a missing drawable into a NullPointerException.
 */
fun Int.resourceDrawable(context: Context = XBaseApplication.application): Drawable =
    ContextCompat.getDrawable(context, this)!!
