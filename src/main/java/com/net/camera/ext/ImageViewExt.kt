/*
 * Glide loaders that show a drawable either circle-cropped or with rounded corners.
 */
package com.net.camera.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import com.xy.xframework.extensions.isDestroyed

/**
 * Returns without loading when the context reports it is destroyed, so no request is started for
 * it.
 */
fun ImageView.loadCircleDrawable(drawable: Drawable?) {
    if (context.isDestroyed()) {
        return
    }
    Glide.with(context)
        .load(drawable)
        .apply(
            RequestOptions.bitmapTransform(
                CircleCrop()
            )
        )
        .into(this)
}

fun ImageView.loadRoundDrawable(drawable: Drawable?, radius: Int) {
    if (context.isDestroyed()) {
        return
    }
    Glide.with(context)
        .load(drawable)
        .apply(
            RequestOptions().transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(radius)
                )
            )
        )
        .into(this)
}
