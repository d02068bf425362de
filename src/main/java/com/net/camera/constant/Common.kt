/*
 * Top-level helpers that reach Android services through the application object: copying to the
 * clipboard, reading an asset into one string, reading a media duration, testing a URL's file
 * extension and Glide preloading. The five URL checks share one pattern. Null or blank input gives
 * false. Otherwise only the path from Uri.parse is tested against a case-sensitive suffix, and any
 * exception is printed and yields false.
 */
package com.net.camera.constant

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.AssetManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import common.util.log.AppLogger
import com.bumptech.glide.Glide
import com.net.camera.MyApplication
import com.xy.xframework.base.XBaseApplication
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

fun String.copy() {
    val clipboardManager =
        MyApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val mClipData: ClipData = ClipData.newPlainText("Label", this)
    clipboardManager.setPrimaryClip(mClipData)
    AppLogger.i("复制成功")
}

fun getAssetsJson(fileName: String): String {
    val stringBuilder = StringBuilder()
    try {
        val assetManager: AssetManager = MyApplication.instance.assets
        val bf = BufferedReader(
            InputStreamReader(assetManager.open(fileName))
        )
        var line: String?
        bf.use { reader ->
            while (reader.readLine().also { line = it } != null) {
                // readLine drops line endings, so lines are joined with nothing between them: an
                // asset holding "a", a newline, then "b" returns "ab".
                stringBuilder.append(line)
            }
        }
    } catch (e: IOException) {
        // A missing asset or read error is printed, and whatever text was appended before it is
        // still returned.
        e.printStackTrace()
    }
    return stringBuilder.toString()
}

@Throws(IOException::class)
fun getAudioDuration(audioFilePath: String?): Long {
    var duration: Long? = 0
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(audioFilePath)
        val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // The duration comes back as text in milliseconds. A missing key gives null, which the
        // return turns into 0, and non-numeric text throws inside the try.
        duration = durationStr?.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // finally frees the retriever even when setDataSource throws for a bad path.
        retriever.release()
    }
    return duration ?: 0
}

fun String?.isImage(): Boolean {
    if (this == null || this.isBlank()) {
        return false
    }
    try {
        val uri = Uri.parse(this)
        uri.path?.let {
            return it.endsWith(".jpeg")
                    || it.endsWith(".png")
                    || it.endsWith(".jpg")
                    || it.endsWith(".webp")
        } ?: return false
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return false
}

fun String?.isPagUrl(): Boolean {
    if (this == null || this.isBlank()) {
        return false
    }
    try {
        val uri = Uri.parse(this)
        uri.path?.let {
            return it.endsWith(".pag")
        } ?: return false
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return false
}

fun String?.isSvgaUrl(): Boolean {
    if (this == null || this.isBlank()) {
        return false
    }
    try {
        val uri = Uri.parse(this)
        uri.path?.let {
            return it.endsWith(".svga")
        } ?: return false
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return false
}

fun String?.isVapgUrl(): Boolean {
    if (this == null || this.isBlank()) {
        return false
    }
    try {
        val uri = Uri.parse(this)
        uri.path?.let {
            return it.endsWith(".mp4")
        } ?: return false
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return false
}

fun String?.isWebpUrl(): Boolean {
    if (this == null || this.isBlank()) {
        return false
    }
    try {
        val uri = Uri.parse(this)
        uri.path?.let {
            return it.endsWith(".webp")
        } ?: return false
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

//预加载图片
fun preLoadImg(url: String?) {
    // The application context means the request is not tied to any Activity lifecycle.
    Glide.with(XBaseApplication.getApplication()).load(url).preload()
}

/**
 * A separate JVM name stops this from clashing with the isPagUrl extension, which compiles to the
 * same static isPagUrl(String) signature.
 */
@JvmName("isPagUrlOf")
fun isPagUrl(url: String?) = url.isPagUrl()
