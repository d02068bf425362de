/*
 * Glide-based ImageView extensions that load a drawable resource, a URL string or a Drawable into
 * the receiver with one preset look: blur, center or circle crop, color filter, bordered circle,
 * grayscale, rounded corners, or a video's first frame. URL variants trim the string before
 * loading, so surrounding whitespace is dropped. All but the blur loaders return early when
 * isDestroyed(context) is true, so no request starts for that host.
 */
package com.xy.xframework.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

fun ImageView.loadBlur(@DrawableRes resId: Int) {
    Glide.with(this.context).load(resId).apply(
        RequestOptions()
            .centerCrop()
            .transform(
                BlurTransformation()
            )
    ).into(
        this
    )
}


/**
 * Unlike the overload above, the radius is configurable and Glide is bound to the view itself. A
 * call passing only resId resolves to the overload above, because Kotlin prefers the candidate
 * that needs no default arguments.
 */
fun ImageView.loadBlur(@DrawableRes resId: Int, blurRadius: Int = 85) {
    Glide.with(this).load(resId)
        .apply(
            RequestOptions.bitmapTransform(
                MultiTransformation(BlurTransformation(blurRadius))
            )
        ).into(this)
}

fun ImageView.loadBlur(url: String?) {
    Glide.with(this.context).load(url?.trim()).apply(
        RequestOptions()
            .centerCrop()
            .transform(
                BlurTransformation()
            )
    ).into(
        this
    )
}

fun ImageView.loadCenterCrop(url: String?) {
    // Returning before Glide.with means no request is started when isDestroyed reports the context
    // as gone; the same guard repeats in the loaders below.
    if (isDestroyed(context)) {
        return
    }
    Glide.with(context).load(url?.trim()).centerCrop().into(this)
}

fun ImageView.loadCircleCrop(url: String?) {
    if (isDestroyed(context)) {
        return
    }
    Glide.with(context).load(url?.trim()).circleCrop().into(this)
}

/**
 * Takes an in-memory Drawable rather than a URL; bitmapTransform makes CircleCrop the only
 * transformation.
 */
fun ImageView.loadCircleDrawable(drawable: Drawable?) {
    if (isDestroyed(context)) {
        return
    }
    Glide.with(context).load(drawable)
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .into(this)
}

/**
 * Tints the center-cropped image with the ARGB color, for example a half-transparent black to
 * darken a picture behind text.
 */
fun ImageView.loadColorFilter(url: String?, @ColorInt color: Int) {
    if (isDestroyed(context)) {
        return
    }
    Glide.with(context).load(url?.trim()).apply(
        RequestOptions()
            .centerCrop()
            .transform(
                ColorFilterTransformation(color)
            )
    ).into(
        this
    )
}

//绘制圆形图片边框
fun ImageView.loadCropCircleWithBorder(
    url: String?,
    borderSize: Int,
    @ColorInt borderColor: Int
) {
    if (isDestroyed(context)) {
        return
    }
    Glide.with(context).load(url?.trim()).apply(
        RequestOptions()
            .centerCrop()
            .transform(
                CropCircleWithBorderTransformation(borderSize, borderColor)
            )
    ).into(
        this
    )
}

fun ImageView.loadGrayscale(url: String?) {
    if (isDestroyed(context)) {
        return
    }
    Glide.with(context).load(url?.trim()).apply(
        RequestOptions()
            .centerCrop()
            .transform(
                GrayscaleTransformation()
            )
    ).into(
        this
    )
}

/**
 * Glide is bound to mContext when it is given, otherwise to the view's context, but the destroyed
 * check always tests the view's context.
 */
fun ImageView.loadImageRound(url: String?, radius: Int, mContext: Context? = null) {
    if (isDestroyed(context)) {
        return
    }
    Glide.with(mContext ?: context).load(url?.trim())
        .apply(
            RequestOptions()
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(radius)
                    )
                )
        )
        .into(this)
}

fun ImageView.loadRoundDrawable(drawable: Drawable?, radius: Int) {
    if (isDestroyed(context)) {
        return
    }
    Glide.with(context).load(drawable)
        .apply(
            RequestOptions()
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(radius)
                    )
                )
        )
        .into(this)
}

/**
 * There is no center crop here; margin insets the image and cornerType chooses which corners get
 * the radius, for example TOP rounds only the upper two.
 */
fun ImageView.loadRoundedCorners(
    url: String?,
    radius: Int,
    margin: Int,
    cornerType: RoundedCornersTransformation.CornerType
) {
    if (isDestroyed(context)) {
        return
    }
    Glide.with(context).load(url?.trim()).apply(
        RequestOptions()
            .transform(
                RoundedCornersTransformation(
                    radius, margin, cornerType
                )
            )
    ).into(
        this
    )
}

fun ImageView.loadVideoFirstThumb(url: String?) {
    if (isDestroyed(context)) {
        return
    }
    // frame(0) asks Glide's video decoder for the frame at 0 microseconds, so a video URL shows
    // its first frame as a still image.
    Glide.with(context)
        .load(url?.trim())
        .apply(RequestOptions().frame(0))
        .into(this)
}

fun ImageView.loadVideoFirstThumbRound(url: String?, radius: Int) {
    if (isDestroyed(context)) {
        return
    }
    Glide.with(context)
        .load(url?.trim())
        .apply(
            RequestOptions()
                .frame(0)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(radius)
                    )
                )
        )
        .into(this)
}
