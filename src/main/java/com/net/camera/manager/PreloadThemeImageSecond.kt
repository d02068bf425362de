/*
 * Runs the given loader on a function module's image URL, printing any exception.
 */
package com.net.camera.manager

import com.cyvozo.bean.XThemeModuleBean

fun preloadThemeImageSecond(
    block: (String?) -> Unit,
    bean: XThemeModuleBean
) {
    try {
        block(bean.imageUrl)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
