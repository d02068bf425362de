package com.net.camera.util

import android.graphics.Color

object ColorUtil {
    /** Parses a server colour such as "#FF171717"; an empty or malformed one gives [default]. */
    fun parseColor(color: String?, default: String = "#000000"): Int =
        runCatching { Color.parseColor(color!!.trim()) }.getOrElse { Color.parseColor(default) }
}
