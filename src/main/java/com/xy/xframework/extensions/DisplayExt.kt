/*
 * Converts dp, sp and pixels using the metrics of the given context, else the application, else
 * the system, and reads screen size from a context. Int results round to nearest by adding 0.5
 * before truncating; Float results keep the exact product. The functions that give the same result
 * are aliases, and JvmName gives Java callers distinct names for them.
 */
package com.xy.xframework.extensions

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import com.xy.xframework.base.XBaseApplication

/**
 * Reading the application inside runCatching means a failure there falls through to the system
 * metrics instead of throwing.
 */
private fun metrics(context: Context?): DisplayMetrics =
    (context ?: runCatching { XBaseApplication.application }.getOrNull())?.resources?.displayMetrics
        ?: Resources.getSystem().displayMetrics

/**
 * Example: 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, truncated to 8.
 */
fun Int.dpToPx(context: Context? = null): Int = (this * metrics(context).density + 0.5f).toInt()

fun Float.dpToPx(context: Context? = null): Float = this * metrics(context).density

fun Double.dpToPx(context: Context? = null): Int = (this * metrics(context).density + 0.5f).toInt()

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

@JvmName("dpToPxOf")
fun dpToPx(dp: Float, context: Context? = null): Float = dp.dpToPx(context)

fun Int.pxToDp(context: Context? = null): Int = (this / metrics(context).density + 0.5f).toInt()

fun Float.spToPx(context: Context? = null): Float = this * metrics(context).scaledDensity

fun Int.spToPx(context: Context? = null): Int = (this * metrics(context).scaledDensity + 0.5f).toInt()

val Context.screenWidth: Int
    @JvmName("screenWidthOf") get() = resources.displayMetrics.widthPixels

val Context.screenHeight: Int
    @JvmName("screenHeightOf") get() = resources.displayMetrics.heightPixels

fun Context.screenWidth(): Int = screenWidth

fun Context.screenHeight(): Int = screenHeight

@JvmName("screenWidthFor")
fun screenWidth(context: Context): Int = context.screenWidth

@JvmName("screenHeightFor")
fun screenHeight(context: Context): Int = context.screenHeight

fun Context.getScreenWidth(): Int = screenWidth

fun Context.getScreenHeight(): Int = screenHeight

@JvmName("getScreenWidthFor")
fun getScreenWidth(context: Context): Int = context.screenWidth

@JvmName("getScreenHeightFor")
fun getScreenHeight(context: Context): Int = context.screenHeight
