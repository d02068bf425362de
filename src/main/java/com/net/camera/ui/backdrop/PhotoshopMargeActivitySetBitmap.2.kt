package com.net.camera.ui.backdrop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.FutureTarget
import com.net.camera.ext.cacheExists
import com.net.camera.ext.urlCacheFile
import com.net.camera.ext.withContextMain
import com.net.camera.util.FileUtil

/**
 * Tries the url as a local file path first; Glide and the disk cache are used only when that
 * decode gives null.
 */
suspend fun PhotoshopMargeActivity.loadBitmap(url:String) {
    var bitmap: Bitmap? = BitmapFactory.decodeFile(url)
    bitmap = if (bitmap != null) {
        bitmap
    } else {
        val bitmapTarget: FutureTarget<Bitmap> =
            Glide.with(this@loadBitmap)
                .asBitmap()
                .transform(MultiTransformation(CenterCrop()))
                .load(url)
                .submit()
        // get() blocks until Glide finishes, so this must not run on the main thread.
        bitmapTarget.get()
    }
    if (bitmap == null) {
        //从磁盘读取
        val file = urlCacheFile(url)
        // Downloads only when no cached file exists yet, then decodes the cached copy.
        if (!cacheExists(file)) {
            FileUtil.downFile(url, file)
        }
        bitmap = BitmapFactory.decodeFile(file.path)
    }

    mBitmapAfterAi = bitmap
    // The bitmap is stored before switching to the main thread, which applies it.
    withContextMain(setBitmapMainBlock(this@loadBitmap))
}
