package com.net.camera.util

import android.net.Uri
import com.net.camera.MyApplication
import java.io.File
import java.util.UUID

/**
 * New, never used files in the app's cache folder, named by a random id with the given extension.
 */
object CacheFileUtil {

    fun getUniqueCacheFile(ext: String): File {
        val dir = File(MyApplication.instance.cacheDir, "unique").apply { mkdirs() }
        return File(dir, "${UUID.randomUUID()}.${ext.ifBlank { "tmp" }}")
    }

    fun getUniqueCacheFileUri(ext: String): Uri = Uri.fromFile(getUniqueCacheFile(ext))
}
