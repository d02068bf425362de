/*
 * Waits for the first entry's delayTime and then runs preWebView on the list, printing any
 * exception it throws. The list must not be empty, because index 0 is read outside the try.
 */
package com.cyvozo.manager

import androidx.fragment.app.FragmentActivity
import com.cyvozo.bean.XThemeWebPreload
import kotlinx.coroutines.delay

/**
 * 延迟操作
 */
suspend fun XThemePreloadWeb.preLoadWebViewAfterDelay(
    needLoadList: MutableList<XThemeWebPreload>,
    activity: FragmentActivity
) {
    delay(needLoadList[0].delayTime)
    try {
        preWebView(activity, needLoadList)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
