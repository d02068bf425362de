/*
 * Loads an image and places it on the activity's sticker view. loadBitmap tries the path as a
 * local file, then Glide with a center crop, then a disk-cache file that it downloads if needed.
 * It stores the result in mBitmapAfterAi. It then runs applyBitmapSticker on the main thread,
 * which wraps that bitmap in a DrawableSticker, makes it the current sticker and closes the
 * backdrop dialog.
 */
package com.net.camera.ui.backdrop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.FutureTarget
import com.net.camera.ext.cacheExists
import com.net.camera.ext.urlCacheFile
import com.net.camera.ext.withContextMain
import com.net.camera.util.FileUtil
import com.net.camera.view.stickerView.DrawableSticker
import kotlinx.coroutines.CoroutineScope

fun PhotoshopMargeActivity.applyBitmapSticker() {
  val stickerDrawable = BitmapDrawable(resources, mBitmapAfterAi)
  mDrawableSticker = DrawableSticker(stickerDrawable)
  mDrawableSticker?.let {
    mStickerView?.addSticker(it)
    mStickerView?.currentSticker = it
  }
  mBackdropDialog?.dismissAllowingStateLoss()
}

/** The main-thread part of loadBitmap: puts the loaded bitmap on the stage. */
fun setBitmapMainBlock(activity: PhotoshopMargeActivity): suspend CoroutineScope.() -> Unit = {
  activity.applyBitmapSticker()
}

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
        try {
            // get blocks until Glide finishes, so loadBitmap belongs off the main thread; any
            // failure here yields null and falls through to the disk cache.
            bitmapTarget.get()
        } catch (e: Exception) {
            null
        }
    }
    if (bitmap == null) {
        //从磁盘读取
        val file = urlCacheFile(url)
        // The file is downloaded only when it is not already cached.
        if (!cacheExists(file)) {
            FileUtil.downFile(url, file)
        }
        bitmap = BitmapFactory.decodeFile(file.path)
    }

    // This throws when all three sources fail, so the main block runs only with a decoded bitmap.
    mBitmapAfterAi = bitmap ?: throw IllegalStateException("no bitmap for $url")
    withContextMain(setBitmapMainBlock(this@loadBitmap))
}
