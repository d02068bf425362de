/*
 * Data-binding adapters and view extensions that let layouts load images through Glide, play
 * animated WebP or PAG files, shift margins and padding by the status bar height, style text and
 * restyle shape backgrounds. Every function stands alone and shares no state. The binding runtime
 * calls each one with the attributes named in its annotation. Where requireAll is false,
 * attributes left out arrive as null, 0 or false rather than as the Kotlin defaults. The Glide
 * loaders first return early when the context reports destroyed, then build their request options
 * and load into the view. loadImage chooses a PAG overlay first, then animated WebP, then a plain
 * Glide load.
 */
package com.cyvozo.component.base

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.cyvozo.ext.adjustTextSize
import com.cyvozo.ext.isPagUrl
import com.cyvozo.ext.isWebpUrl
import com.cyvozo.ext.loadBgDrawable
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.setRoundCorner
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.isDestroyed
import com.xy.xframework.extensions.loadImageRound
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import org.libpag.PAGView

/**
 * The placeholder is also used as the error image. When the attribute is left out it arrives as
 * null and neither is set. The URL is trimmed so stray spaces at either end do not change the
 * request.
 */
@BindingAdapter(value = ["loadCircleImg", "placeholder"], requireAll = false)
fun ImageView.loadCircleImg(url: String?, placeholder: Drawable? = null) {
    val activity = this.context
    // Skipping the load here matters because Glide.with rejects an activity that has already been
    // destroyed.
    if (activity.isDestroyed()) return
    Glide.with(activity).load(url?.trim()).apply(bitmapTransform(CircleCrop())).apply {
        if (placeholder != null) {
            placeholder(placeholder)
            error(placeholder)
        }
    }.into(this)
}

@BindingAdapter("loadCircleNoCacheImg")
fun ImageView.loadCircleNoCacheImg(url: String?) {
    val activity = this.context
    if (activity.isDestroyed()) return
    // The view's current drawable serves as the placeholder, so the old picture stays visible
    // while the new one loads. The disk cache is bypassed, so the URL is fetched again on every
    // call even if it is unchanged.
    Glide.with(activity).load(url?.trim()).apply(
        bitmapTransform(
            CircleCrop()
        ).placeholder(this.drawable).diskCacheStrategy(DiskCacheStrategy.NONE)
    ).into(this)
}

fun ImageView.loadRoundImg(
    url: String?, topLeft: Int = 0, topRight: Int = 0, bottomLeft: Int = 0, bottomRight: Int = 0
) {
    val activity = this.context
    if (activity.isDestroyed()) return
    // The parameters are radii in pixels with no dp conversion. GranularRoundedCorners takes its
    // corners clockwise (topLeft, topRight, bottomRight, bottomLeft), which is why the bottom pair
    // is passed in the opposite order from this function's parameters.
    Glide.with(activity).load(url?.trim()).apply(
        RequestOptions().transform(
            GranularRoundedCorners(
                topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat()
            )
        )
    ).into(this)
}

fun ImageView.loadVideoFirstFrameRound(
    url: String?, topLeft: Int = 0, topRight: Int = 0, bottomLeft: Int = 0, bottomRight: Int = 0
) {
    val activity = this.context
    if (activity.isDestroyed()) return
    // frame(0) asks Glide's video decoder for the frame at time zero. CenterCrop runs before the
    // rounding, so the corners are cut on the cropped edges rather than on letterboxed ones.
    Glide.with(activity).load(url?.trim()).apply(
        RequestOptions().frame(0)
            .transform(MultiTransformation(CenterCrop(), GranularRoundedCorners(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())))
    ).into(this)
}


@BindingAdapter(value = ["loadVideoFirstThumb", "placeholder"], requireAll = false)
fun ImageView.loadVideoFirstThumb(url: String?, placeholder: Drawable? = null) {
    val activity = this.context
    if (activity.isDestroyed()) return
    // A null placeholder is accepted and simply leaves the view without one.
    Glide.with(activity).load(url?.trim()).apply(
        RequestOptions().frame(0)
            .transform(MultiTransformation(CenterCrop()))
    ).placeholder(placeholder)
        .into(this)
}

fun ImageView.loadVideoFirstThumbWithRadius(url: String?,radius:Int, placeholder: Drawable? = null) {
    val activity = this.context
    if (activity.isDestroyed()) return
    // The radius goes to RoundedCorners as pixels without dp conversion and must be positive, for
    // the reason noted in loadRoundNoCacheImg.
    Glide.with(activity).load(url?.trim()).apply(
        RequestOptions().frame(0)
            .transform(MultiTransformation(CenterCrop(),RoundedCorners(radius)))
    ).placeholder(placeholder)
        .into(this)
}


@BindingAdapter(value = ["loadRoundNoCacheImg", "roundRadius"], requireAll = false)
fun ImageView.loadRoundNoCacheImg(url: String?, roundRadius: Int) {
    val activity = this.context
    if (activity.isDestroyed()) return
    // roundRadius is in dp. RoundedCorners rejects zero, which leaving the attribute out passes,
    // so then the image is only cropped.
    Glide.with(activity).load(url?.trim()).apply(
        RequestOptions().transform(
            if (roundRadius <= 0) CenterCrop() else MultiTransformation(
                CenterCrop(), RoundedCorners(roundRadius.dpToPx())
            )
        ).diskCacheStrategy(DiskCacheStrategy.NONE)
    ).into(this)
}


@BindingAdapter("load16RadiusImage")
@JvmName("load16RadiusImage")
fun ImageView.load16RadiusImage(url: String?) {
    // A null URL clears the drawable so a reused view does not keep showing its previous image.
    // Otherwise a 16 dp radius is converted to pixels and passed on.
    if (url == null) {
        setImageDrawable(null)
    } else {
        this.loadImageRound(url, 16.dpToPx())
    }
}


@BindingAdapter(
    value = ["loadImg", "repeatCount", "placeholder", "radius"],
    requireAll = false
)
fun ImageView.loadImage(
    url: String?,
    repeatCount: Int = 0,
    placeholder: Drawable? = null,
    radius: Int = 0
) {
    val activity = this.context
    if (activity.isDestroyed()) return
    // The radius is in pixels as given and is applied to the view itself, and later to the PAG
    // overlay, so every branch is clipped to the same corners.
    val realRadius = radius.toFloat()
    this.setRoundCorner(realRadius)
    val containerGroup = this.parent as? ViewGroup
    var autoAddPageView = containerGroup?.findViewById<PAGView>(com.zalrotia.xtheme.R.id.autoAddPageView)
    // A PAG overlay left visible by an earlier binding of this view is hidden first, so switching
    // to a WebP or plain URL does not leave a stale animation on top.
    autoAddPageView?.isVisible = false
    //图片加载策略
    if (url.isPagUrl) {
        //pag优先级最高
        val containerConstrain = containerGroup as? ConstraintLayout
        // The overlay is placed with constraints, so it is added only when the parent is a
        // ConstraintLayout. Any other parent just logs the URL and shows nothing new.
        if (containerConstrain != null) {
            // The lookup is by a fixed id within the parent, so after the first creation later
            // calls find and reuse that same overlay.
            if (autoAddPageView == null) {
                autoAddPageView = PAGView(activity)
                autoAddPageView.id = com.zalrotia.xtheme.R.id.autoAddPageView
                // A 0×0 size with all four edges constrained to this image's id makes the overlay
                // match the image's bounds exactly.
                val pagLayoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                    startToStart = this@loadImage.id
                    endToEnd = this@loadImage.id
                    topToTop = this@loadImage.id
                    bottomToBottom = this@loadImage.id
                }
                autoAddPageView.layoutParams = pagLayoutParams
                (this.parent as? ViewGroup)?.addView(autoAddPageView)
            }
            autoAddPageView.setRoundCorner(realRadius)
            autoAddPageView.isVisible = true
            autoAddPageView.loadImage(activity, url, repeatCount = repeatCount)
        } else {
            "url=$url".debugLog("loadImage")
        }
    } else if (url.isWebpUrl) {
        //webp次之
        this.loadAWebp(url, repeatCount)
    } else {
        //普通图片、或者兜底
        Glide.with(activity).load(url?.trim()).apply {
            // Only this fallback branch uses placeholder; the PAG and WebP branches ignore it.
            if (placeholder != null) {
                placeholder(placeholder)
            }
        }.into(this)
    }

}

/**
 * This is the resource-id twin of the URL loader below. It uses a CustomTarget that is not bound
 * to the view, so a later Glide load into the same ImageView does not cancel this one.
 */
@JvmOverloads
fun ImageView.loadAWebp(resourceId: Int, limit: Int = 1, autoPlay: Boolean = true, radius:Int = 0, listener:((WebpDrawable)->Unit)? = null, callback: Animatable2Compat.AnimationCallback? = null) {
    // One FitCenter instance is shared between the bitmap transformation and the per-frame WebP
    // transformation.
    val fitCenterT = FitCenter()
    val activity = this.context
    if (activity.isDestroyed()) return
    Glide.with(activity)
        .asDrawable()
        .load(resourceId).optionalTransform(fitCenterT).apply {
            // optionalTransform applies only to resource types that have a transformation
            // registered. Animated WebP frames get only the fit-centre transformation registered
            // after this block, not the rounding.
            if (radius>0){
                optionalTransform(RoundedCorners(radius))
            }
        }
        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(fitCenterT))
        .skipMemoryCache(true)
        .into(object : CustomTarget<Drawable?>() {
            // A WebpDrawable gets its callback, loop count and playback state set before listener
            // sees it, so the listener observes the configured drawable.
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable?>?
            ) {
                if (resource is WebpDrawable) {
                    callback?.let {
                        resource.registerAnimationCallback(it)
                    }
                    // limit becomes the drawable's loop count. The default of 1 plays the
                    // animation once.
                    resource.loopCount = limit
                    this@loadAWebp.setImageDrawable(resource)
                    // With autoPlay false the drawable is shown but stopped on its current frame
                    // until someone starts it through the listener.
                    if (!autoPlay){
                        resource.stop()
                    }else{
                        resource.start()
                    }
                    listener?.invoke(resource)
                } else {
                    // A source that did not decode as animated WebP is loaded again as an ordinary
                    // Glide image into the view.
                    Glide.with(this@loadAWebp).load(resourceId).into(this@loadAWebp)
                }

            }

            // Clearing this target leaves the view's drawable untouched.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })

}


/**
 * Unlike the resource version, this one is bound to the view, decodes at the source's original
 * size instead of the view's size, and does not trim the URL. skipMemoryCache means each call
 * decodes a fresh drawable with its own playback state.
 */
@JvmOverloads
fun ImageView.loadAWebp(url: String?, limit: Int = 1, autoPlay: Boolean = true, radius:Int = 0, listener:((WebpDrawable)->Unit)? = null, callback: Animatable2Compat.AnimationCallback? = null) {
    val fitCenterT = FitCenter()
    val activity = this.context
    if (activity.isDestroyed()) return
    Glide.with(activity)
        .asDrawable()
        .load(url).optionalTransform(fitCenterT).apply {
            if (radius>0){
                optionalTransform(RoundedCorners(radius))
            }
        }
        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(fitCenterT))
        .skipMemoryCache(true)
        .override(Target.SIZE_ORIGINAL)
        .into(object : CustomViewTarget<ImageView, Drawable>(this) {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                if (resource is WebpDrawable) {
                    callback?.let {
                        resource.registerAnimationCallback(it)
                    }
                    resource.loopCount = limit
                    this@loadAWebp.setImageDrawable(resource)
                    if (!autoPlay){
                        resource.stop()
                    }else{
                        resource.start()
                    }
                    listener?.invoke(resource)
                } else {
                    // The fallback load is posted so that it starts after this target's callback
                    // has returned rather than from inside it.
                    this@loadAWebp.post { Glide.with(this@loadAWebp).load(url).into(this@loadAWebp) }
                }

            }

            // A failed load leaves the view's current drawable in place.
            override fun onLoadFailed(errorDrawable: Drawable?) {}

            // When Glide clears this view target, the placeholder it supplies replaces the
            // animated drawable.
            override fun onResourceCleared(placeholder: Drawable?) {
                this@loadAWebp.setImageDrawable(placeholder)
            }
        })
}


@BindingAdapter("loadBgDrawable")
fun View.loadBgDrawable(url:String?){
    // Kotlin ranks explicit imports above declarations in the same package, so this call resolves
    // to the imported extension and does not recurse.
    this.loadBgDrawable(url)
}

@BindingAdapter("marginTop")
fun View.marginTop(marginTop: Int) {
    // The value is used directly as pixels. A view whose layout params are not MarginLayoutParams
    // makes this cast throw ClassCastException. Reassigning layoutParams afterwards triggers a new
    // layout pass.
    val buttonLp: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    buttonLp.setMargins(
        buttonLp.leftMargin, marginTop, buttonLp.rightMargin, buttonLp.bottomMargin
    )
    layoutParams = buttonLp
}

@BindingAdapter("marginBottom")
fun View.marginBottom(marginBottom: Int) {
    val buttonLp: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    buttonLp.setMargins(
        buttonLp.leftMargin, buttonLp.topMargin, buttonLp.rightMargin, marginBottom
    )
    layoutParams = buttonLp
}

@BindingAdapter("singleClick")
fun onSingleClick(view: View, onListener: View.OnClickListener) {
    view.setSingleClick(action = onListener::onClick)
}

@BindingAdapter("setStatueBarPaddingTop")
fun setStatueBarPaddingTop(view: View, enable: Boolean) {
    // The status bar height is added to the existing top padding, so every call with true adds it
    // once more. Views whose context is not that activity type are left unchanged.
    if (enable && view.context is XBaseActivity<*, *>) {
        val context = view.context as XBaseActivity<*, *>
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + StatusBarUtil.getStatusBarHeight(context),
            view.paddingRight,
            view.paddingBottom
        )
    }
}

@BindingAdapter("setStatueBarMarginTop")
fun View.setStatueBarMarginTop(enable: Boolean) {
    if (!enable) return
    // Like marginTop, this requires MarginLayoutParams. The status bar height is added on top of
    // the existing top margin.
    val buttonLp: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    buttonLp.setMargins(
        buttonLp.leftMargin,
        StatusBarUtil.getStatusBarHeight(this.context) + buttonLp.topMargin,
        buttonLp.rightMargin,
        buttonLp.bottomMargin
    )
    layoutParams = buttonLp
}

@BindingAdapter("isSelected")
fun isSelect(view: View, isSelected: Boolean) {
    view.isSelected = isSelected
}

@BindingAdapter("visible")
fun setVisible(view: View, visible: Boolean) {
    // False maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("adjustTextSize")
fun adjustTvTextSize(textView: TextView, text: String?) {
    textView.adjustTextSize(text)
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText(htmlText: String?) {
    // Both null and empty input give empty text. Literal backslash-n sequences become real
    // newlines, and then each newline becomes <br/>, so "a\nb" written with a backslash renders on
    // two lines.
    text = if (TextUtils.isEmpty(htmlText)) "" else {
        val html = htmlText?.replace("\\n", "\n")
        val m: String = html?.replace("\n", "<br/>") ?: ""
        Html.fromHtml(m)
    }

}

@BindingAdapter("lineType")
fun TextView.setLine(lineType: Int) {
    // Each case assigns the whole flag set instead of adding one bit: 1 gives strike-through, 2
    // gives underline. Any other value leaves the paint as it is.
    when (lineType) {
        1 -> {
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        2 -> {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }
    }
}

@BindingAdapter("isFakeBoldText")
fun setFakeBoldText(textView: TextView, isFakeBoldText: Boolean) {
    // This toggles synthetic bolding on the existing paint, so the view's typeface stays as it is.
    textView.paint.isFakeBoldText = isFakeBoldText
}

@BindingAdapter("srcRes")
fun srcRes(view: ImageView, resid: Int) {
    view.setImageResource(resid)
}

@BindingAdapter("backgroundRes")
fun backgroundRes(view: View, resid: Int) {
    view.setBackgroundResource(resid)
}

@BindingAdapter("setDinTextItalic")
fun TextView.setDinTextItalic(dinItalic: Boolean) {
    if (dinItalic) {
        // With true, a new Typeface is built from the bundled asset on every binding. With false,
        // whatever typeface the view already has is kept. The font adapters below follow the same
        // rule.
        val mTypeface = Typeface.createFromAsset(context.assets, "fonts/DIN_BlackItalic.otf")
        this.typeface = mTypeface
    }
}

@BindingAdapter("setDinATextView")
fun TextView.setDinATextView(setDinATextView: Boolean) {
    if (setDinATextView) {
        val mTypeface = Typeface.createFromAsset(context.assets, "fonts/DIN_Alternate_Bold.ttf")
        this.typeface = mTypeface
    }
}

@BindingAdapter("setDINProTextView")
fun TextView.setDINProTextView(setDinATextView: Boolean) {
    if (setDinATextView) {
        val mTypeface = Typeface.createFromAsset(context.assets, "fonts/DINPro-Bold.otf")
        this.typeface = mTypeface
    }
}

@BindingAdapter("setAliSansBoldText")
fun TextView.setAliSansBoldText(setAliSansBlackText: Boolean) {
    if (setAliSansBlackText) {
        val mTypeface = Typeface.createFromAsset(context.assets, "fonts/AlibabaSans-Bold.otf")
        this.typeface = mTypeface
    }
}

@BindingAdapter("setAliHuiPuText")
fun TextView.setAliHuiPuText(setAliHuiPuText: Boolean) {
    if (setAliHuiPuText) {
        val mTypeface =
            Typeface.createFromAsset(context.assets, "fonts/Alibaba_HuiPu_Bold_Regular.otf")
        this.typeface = mTypeface
    }
}

@BindingAdapter("setTTGBTextNum")
fun TextView.setTTGBTextNum(setTTGBText: Boolean) {
    if (setTTGBText) {
        val mTypeface =
            Typeface.createFromAsset(context.assets, "fonts/TTTGB_SZ.otf")
        this.typeface = mTypeface
    }
}

@BindingAdapter("expandTouchArea")
fun expandTouchArea(view: View, size: String) {
    // The work is deferred by 100 ms so that getHitRect reads the view's bounds after layout;
    // before layout the hit rect is empty.
    view.postDelayed({
        val rect = Rect()
        view.getHitRect(rect)
        // Accepted formats are "a" for all sides, "h v" for left/right then top/bottom, and "l t r
        // b". Any other count adds no delegate, and a token that is not an integer counts as 0.
        val split = size.trim().split(" ")
        var leftWidth: Int
        var topWidth: Int
        var rightWidth: Int
        var bottomWidth: Int
        if (split.size == 1) {
            leftWidth = split[0].toIntOrNull() ?: 0
            topWidth = leftWidth
            rightWidth = leftWidth
            bottomWidth = leftWidth
        } else if (split.size == 2) {
            leftWidth = split[0].toIntOrNull() ?: 0
            rightWidth = leftWidth
            topWidth = split[1].toIntOrNull() ?: 0
            bottomWidth = topWidth
        } else if (split.size == 4) {
            leftWidth = split[0].toIntOrNull() ?: 0
            topWidth = split[1].toIntOrNull() ?: 0
            rightWidth = split[2].toIntOrNull() ?: 0
            bottomWidth = split[3].toIntOrNull() ?: 0
        } else return@postDelayed
        // Values are in dp. For example, "8 4" at density 2 grows the rect by 16 px left and right
        // and by 8 px top and bottom.
        leftWidth = leftWidth.dpToPx()
        topWidth = topWidth.dpToPx()
        rightWidth = rightWidth.dpToPx()
        bottomWidth = bottomWidth.dpToPx()
        rect.left -= leftWidth
        rect.top -= topWidth
        rect.right += rightWidth
        rect.bottom += bottomWidth
        val delegate = TouchDelegate(rect, view)
        // A parent holds only one TouchDelegate, so this replaces any delegate set earlier for a
        // sibling.
        if (view.parent is ViewGroup) {
            (view.parent as? ViewGroup)?.touchDelegate = delegate
        }
    }, 100)

}

@BindingAdapter("setRoundCorner")
fun setRoundCorner(view: View, radius: Float) {
    view.setRoundCorner(radius)
}

@BindingAdapter("replaceShapeSolid")
fun replaceShapeSolid(view: View?, solid: String?) {
    val currentDrawable = view?.background
    // Only a GradientDrawable background is recoloured. Colors must start with "#", and a
    // malformed hex string makes Color.parseColor throw.
    if (currentDrawable is GradientDrawable) {
        if (solid != null && solid.startsWith("#")) {
            // mutate gives this view its own drawable state, so the colour change does not spread
            // to other views that share the same shape resource.
            currentDrawable.mutate()
            currentDrawable.setColor(Color.parseColor(solid))
        }
    }
}

@BindingAdapter("replaceShapeCorners")
fun replaceShapeCorners(view: View?, corners: String?) {
    val currentDrawable = view?.background
    val splitCorners = corners?.split(" ")
    // Values are dp, separated by single spaces. A token that is not numeric makes toFloat throw
    // NumberFormatException.
    if (view != null && currentDrawable is GradientDrawable && splitCorners != null && splitCorners.isNotEmpty()) {
        currentDrawable.mutate()
        if (splitCorners.size == 1) {
            currentDrawable.cornerRadius = splitCorners[0].toFloat().dpToPx(view.context)
        } else if (splitCorners.size == 2) {
            val topLeft: Float = splitCorners[0].toFloat().dpToPx(view.context)
            val bottom: Float = splitCorners[1].toFloat().dpToPx(view.context)
            // cornerRadii holds x/y pairs clockwise from top-left. With two values, "8 0" rounds
            // both top corners by 8 dp and leaves the bottom square.
            currentDrawable.cornerRadii =
                floatArrayOf(topLeft, topLeft, topLeft, topLeft, bottom, bottom, bottom, bottom)
        } else if (splitCorners.size == 4) {
            val topLeft: Float = splitCorners[0].toFloat().dpToPx(view.context)
            val topRight: Float = splitCorners[1].toFloat().dpToPx(view.context)
            val bottomRight: Float = splitCorners[2].toFloat().dpToPx(view.context)
            val bottomLeft: Float = splitCorners[3].toFloat().dpToPx(view.context)
            currentDrawable.cornerRadii =
                floatArrayOf(
                    topLeft,
                    topLeft,
                    topRight,
                    topRight,
                    bottomRight,
                    bottomRight,
                    bottomLeft,
                    bottomLeft
                )
        } else {
            // Three values, or more than four, are treated as a configuration error and throw.
            throw RuntimeException("replaceShapeCorners 配置错误")
        }
    }
}
