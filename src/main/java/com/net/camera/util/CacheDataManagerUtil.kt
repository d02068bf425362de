/*
 * Measures the app's cache folders by walking them recursively and prints the byte total with a
 * binary unit for display.
 */
package com.net.camera.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

object CacheDataManagerUtil {

    /** Size of the app's cache folders as text, e.g. "1.25MB"; [onlyInner] leaves out the external cache. */
    fun getTotalCacheSize(context: Context, onlyInner: Boolean): String {
        var size = folderSize(context.cacheDir)
        // The external cache counts only while shared storage is mounted; a null externalCacheDir
        // adds 0 through folderSize.
        if (!onlyInner && Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += folderSize(context.externalCacheDir)
        }
        return formatSize(size.toDouble())
    }

    fun folderSize(file: File?): Long = when {
        file == null || !file.exists() -> 0
        file.isFile -> file.length()
        else -> file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    fun formatSize(size: Double): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size
        var unit = 0
        // Divides by 1024 until under 1024 or at TB: 1,310,720 bytes becomes 1280 KB, then 1.25,
        // shown as "1.25MB".
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Below 1 KB the size is whole bytes, so 512 shows "512B".
        if (unit == 0) return "${value.toLong()}${units[0]}"
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit]
    }
}
