/*
 * Writes a picture or video into the shared media collection: insert adds a row to MediaStore,
 * streams the content through the write callback and returns the row's content Uri, and the public
 * functions differ only in file name, MIME type and where the bytes come from.
 */
package com.net.camera.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.net.camera.ext.launchIOCatch
import d.h.a.o
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.OutputStream

/**
 * Saves pictures and videos into the phone's album through MediaStore (Pictures/ and Movies/ of
 * the app's folder).
 */
object SaveUtils {
    private const val FOLDER = "ArtCamera"

    private fun insert(context: Context, name: String, mime: String, video: Boolean, write: (OutputStream) -> Unit): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            val dir = if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
            // From Android 10 the folder is given as RELATIVE_PATH such as "Pictures/ArtCamera";
            // before that the public folder is created and the full file path goes in DATA.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, "$dir/$FOLDER")
            } else {
                @Suppress("DEPRECATION")
                val folder = File(Environment.getExternalStoragePublicDirectory(dir), FOLDER).apply { mkdirs() }
                @Suppress("DEPRECATION")
                put(MediaStore.MediaColumns.DATA, File(folder, name).path)
            }
        }
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver
        val uri = resolver.insert(collection, values) ?: return null
        try {
            // A row whose stream can't be opened or whose write throws is deleted again, so no
            // empty entry stays in the album; the exception still reaches the caller.
            resolver.openOutputStream(uri)?.use(write) ?: run { resolver.delete(uri, null, null); return null }
        } catch (e: Exception) {
            resolver.delete(uri, null, null)
            throw e
        }
        return uri
    }

    fun saveBitmapToAlbum(context: Context, bitmap: Bitmap): Uri? =
        insert(context, "IMG_${System.currentTimeMillis()}.jpg", "image/jpeg", false) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }

    /**
     * The extension comes from path, so "clip.mov" gives "VID_<millis>.mov" while the MIME type
     * stays video/mp4; a path without a dot gets mp4.
     */
    fun saveVideoToAlbum(context: Context, path: String): Uri? =
        insert(context, "VID_${System.currentTimeMillis()}.${path.substringAfterLast('.', "mp4")}", "video/mp4", true) { out ->
            File(path).inputStream().use { it.copyTo(out) }
        }

    /** Copies the picture at [path] (a file, or a web address: downloaded) into the album in [scope] and toasts the result. */
    fun saveImgFileToAlbum(scope: CoroutineScope, context: Context, path: String?) {
        scope.launchIOCatch(error = { o.i("保存失败") }) {
            val file = File(path ?: "")
            // An existing local file is used first; a path that is neither a file nor starts with
            // http ends with a null uri and the failure text.
            val uri = if (file.exists()) insert(context, "IMG_${System.currentTimeMillis()}.jpg", "image/jpeg", false) { out ->
                file.inputStream().use { it.copyTo(out) }
            } else if (path?.startsWith("http") == true) OkHttpClient().newCall(Request.Builder().url(path).build()).execute().use { response ->
                val bytes = response.body?.bytes()?.takeIf { response.isSuccessful } ?: return@use null
                // Only reached with a successful response and a body; otherwise the use block
                // yields null and the failure text goes to o.i.
                insert(context, "IMG_${System.currentTimeMillis()}.jpg", "image/jpeg", false) { it.write(bytes) }
            } else null
            o.i(if (uri != null) "保存成功" else "保存失败")
        }
    }
}
