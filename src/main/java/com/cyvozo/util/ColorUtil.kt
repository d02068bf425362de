/*
 * Turns a colour string into an ARGB int, falling back to a default colour instead of throwing on
 * bad input.
 */
package com.cyvozo.util

import android.graphics.Color

object ColorUtil {
    /**
     * 解析颜色字符串（#RRGGBB / #AARRGGBB），空或格式错误时解析 defaultColor
     */
    fun parseColor(color: String?, defaultColor: String = "#000000"): Int {
        return try {
            Color.parseColor(color?.trim())
        } catch (e: Exception) {
            // defaultColor is parsed outside the try, so it must itself be a valid colour.
            Color.parseColor(defaultColor)
        }
    }
}
