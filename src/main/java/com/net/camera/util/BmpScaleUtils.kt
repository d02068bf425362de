package com.net.camera.util

import android.graphics.Bitmap
import android.graphics.Matrix
import java.io.File
import java.io.FileOutputStream

object BmpScaleUtils {

    /** Writes [bitmap] to [file] as JPEG of [quality]; true when written. */
    fun saveBitmapFile(bitmap: Bitmap, file: File, quality: Int = 100): Boolean {
        file.parentFile?.mkdirs()
        return FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
    }

    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Scales [bitmap] to [outWidth] wide, keeping its ratio; [recycle] recycles the source. */
    fun createScaledBitmapByOutWidth(bitmap: Bitmap, outWidth: Int, recycle: Boolean): Bitmap =
        scale(bitmap, outWidth, (bitmap.height.toLong() * outWidth / bitmap.width).toInt(), recycle)

    /** Scales [bitmap] to [outHeight] high, keeping its ratio; [recycle] recycles the source. */
    fun createScaledBitmapByOutHeight(bitmap: Bitmap, outHeight: Int, recycle: Boolean): Bitmap =
        scale(bitmap, (bitmap.width.toLong() * outHeight / bitmap.height).toInt(), outHeight, recycle)

    private fun scale(bitmap: Bitmap, width: Int, height: Int, recycle: Boolean): Bitmap {
        val scaled = Bitmap.createScaledBitmap(bitmap, width.coerceAtLeast(1), height.coerceAtLeast(1), true)
        if (recycle && scaled != bitmap) bitmap.recycle()
        return scaled
    }
}
