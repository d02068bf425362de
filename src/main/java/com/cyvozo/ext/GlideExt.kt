/*
 * Preloads an image through Glide at immediate priority, caching the decoded resource on disk, and
 * reports the outcome through an optional callback.
 */
package com.cyvozo.ext

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.xy.xframework.base.XBaseApplication

/**
 * 预加载图片到磁盘缓存，完成后回调是否成功
 */
fun String?.glidePreload(callback: ((Boolean, Drawable?) -> Unit)? = null) {
    // A null, blank or "null" address fails at once, and no request is made.
    if (isNull()) {
        callback?.invoke(false, null)
        return
    }
    // The application context ties the load to no screen lifecycle.
    Glide.with(XBaseApplication.application)
        .load(this)
        .priority(Priority.IMMEDIATE)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                callback?.invoke(false, null)
                // Returning false lets Glide go on with its normal handling after the callback.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                callback?.invoke(true, resource)
                return false
            }
        })
        .preload()
}
