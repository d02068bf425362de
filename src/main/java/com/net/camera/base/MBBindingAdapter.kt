/*
 * Data-binding adapters and view extension functions that turn layout attribute values into view
 * changes: visibility, selection, backgrounds, margins, padding, typefaces, text decoration, HTML
 * text, click handling and image loading. Most image loaders return early when the context reports
 * destroyed, then build a Glide request with crop, rounding, frame or cache options and load into
 * the view or a custom target. loadImage picks a path by URL: PAG URLs go to a PAGView overlay
 * added as a sibling inside a ConstraintLayout parent, WebP URLs go to loadAWebp, and anything
 * else gets a plain Glide load. The status-bar adapters add the bar height to the current padding
 * or margin, so each true binding adds it once more.
 */
package com.net.camera.base

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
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
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.zalrotia.artcamera.R
import com.net.camera.constant.isPagUrl
import com.net.camera.constant.isWebpUrl
import com.net.camera.ext.adjustTextSize
import com.net.camera.ext.isNull
import com.net.camera.ext.loadImage
import com.net.camera.manager.RouterManager
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.isDestroyed
import com.xy.xframework.extensions.loadImageRound
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil

import common.widget.corner.helper.RoundCornerHelper

import org.libpag.PAGView

/**
 * 通用的[View]相关的扩展属性
 */
@BindingAdapter("adjustTextSize")
fun TextView.adjustTvTextSize( text : String?) {
    adjustTextSize(text)
}

@BindingAdapter("isSelected")
fun View.isSelect(isSelected : Boolean){
    this.isSelected = isSelected
}
/**
 * 设置视图的可见性
 *
 *
 * @param visible
 */
@BindingAdapter("visible")
fun View.setVisible(visible: Boolean) {
    // false uses GONE, so the view also gives up its layout space, not just its pixels.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}


/**
 * 设置视图背景
 *
 * @param resId 背景的drawable
 */
@BindingAdapter("backgroundRes")
fun View.backgroundRes(@DrawableRes resId: Int) {
    this.setBackgroundResource(resId)
}

/**
 * 设置图片[ImageView]的源
 *
 * @param resId 图片的资源id
 */
@BindingAdapter("srcRes")
fun ImageView.srcRes(@DrawableRes resId: Int) {
    this.setImageResource(resId)
}

/**
 * 扩大控件点击范围
 *
 * @param size 点击范围
 */
@BindingAdapter("expandTouchArea")
fun View.expandTouchArea(size: String) {
    // getHitRect reports the view's bounds in its parent's coordinates, which is the space
    // TouchDelegate expects; the work is posted with a 100 ms delay rather than run at binding
    // time.
    postDelayed({
        val rect = Rect()
        this.getHitRect(rect)
        // The string holds dp values split on single spaces: "10" expands every side by 10 dp, and
        // "10 20" gives left/right 10 dp and top/bottom 20 dp. A non-numeric token counts as 0.
        // Three tokens, more than four, or a double space (which adds an empty token) hit else and
        // set no delegate.
        val splits = size.trim().toString().split(" ")
        var left: Int
        var top: Int
        var right: Int
        var bottom: Int
        when (splits.size) {
            1 -> {
                left = (splits[0].toIntOrNull() ?: 0).dpToPx()
                top = (splits[0].toIntOrNull() ?: 0).dpToPx()
                right = (splits[0].toIntOrNull() ?: 0).dpToPx()
                bottom = (splits[0].toIntOrNull() ?: 0).dpToPx()
            }

            2 -> {
                left = (splits[0].toIntOrNull() ?: 0).dpToPx()
                top = (splits[1].toIntOrNull() ?: 0).dpToPx()
                right = (splits[0].toIntOrNull() ?: 0).dpToPx()
                bottom = (splits[1].toIntOrNull() ?: 0).dpToPx()

            }

            4 -> {
                left = (splits[0].toIntOrNull() ?: 0).dpToPx()
                top = (splits[1].toIntOrNull() ?: 0).dpToPx()
                right = (splits[2].toIntOrNull() ?: 0).dpToPx()
                bottom = (splits[3].toIntOrNull() ?: 0).dpToPx()
            }

            else -> return@postDelayed
        }
        // Left and top move outward by subtracting, right and bottom by adding, so positive values
        // always enlarge the rect.
        rect.left -= left
        rect.top -= top
        rect.right += right
        rect.bottom += bottom
        val touchDelegate = TouchDelegate(rect, this)
        val parent = this.parent
        if (parent is ViewGroup) {
            // A ViewGroup holds a single touchDelegate, so this replaces any delegate already set
            // on the same parent.
            parent.touchDelegate = touchDelegate
        }
    }, 100)

}

/**
 * 判空后设置不带缓存的图片
 *
 * @param url 图片url
 */
@BindingAdapter(value = ["loadCircleNoCacheImg"])
fun ImageView.loadCircleNoCacheImg(url: String?) {
    if (context.isDestroyed()) return
    // The current drawable is the placeholder, so the previous image stays visible while loading.
    // DiskCacheStrategy.NONE skips only the disk cache, not the memory cache.
    Glide.with(context)
        .load(url?.trim())
        .apply(
            RequestOptions.bitmapTransform(CircleCrop())
                .placeholder(this.drawable)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        )
        .into(this)
}

/**
 * 判空后设置placeholder,是否有缓存的图片
 *
 * @param url 图片url
 * @param placeholder 占位图
 */
@BindingAdapter(value = ["loadCircleImg", "placeholder"], requireAll = false)
fun ImageView.loadCircleImg(
    url: String?,
    placeholder: Drawable? = null
) {
    if (context.isDestroyed()) return
    val build = Glide.with(context)
        .load(url?.trim())
        .apply(
            RequestOptions.bitmapTransform(CircleCrop())
        )
    // One drawable serves as both the loading placeholder and the error image; with no placeholder
    // neither is set.
    placeholder?.let {
        build.placeholder(placeholder)
            .error(placeholder)
    }
    build.into(this)
}


/**
 * 判空后加载图片(加载有缓存图片)
 *
 * @param url 图片url
 */
@BindingAdapter(requireAll = false, value = ["loadImg", "repeatCount", "placeholder"])
fun ImageView.loadImage(
    url: String?,
    repeatCount: Int = 0,
    placeholder: Drawable? = null
) {
    if (context.isDestroyed()) return
    // 获取父控件
    val parent = parent as? ViewGroup
    // 查找之前自动添加的PAGView
    val loadPageView = parent?.findViewById<PAGView>(R.id.autoAddPageView)
    // Any overlay left from an earlier PAG bind is hidden first, so a reused view showing a
    // non-PAG URL does not keep the old animation on top.
    loadPageView?.isVisible = false
    if (url.isPagUrl()) {
        // The overlay depends on constraints to this view's edges, so any other parent gets only a
        // debug log and nothing is loaded.
        if (this.parent !is ConstraintLayout) {
            debugLog("url=$url","loadImage")
            return
        }
        // 没有 layer
        val layer = loadPageView ?: PAGView(this.context).apply {
            this.id = R.id.autoAddPageView
            // A 0x0 size with all four edges constrained to this view is match-constraint, which
            // sizes the overlay to the image view's bounds.
            this.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                this.startToStart = this@loadImage.id
                this.endToEnd = this@loadImage.id
                this.topToTop = this@loadImage.id
                this.bottomToBottom = this@loadImage.id
            }
            (this@loadImage.parent as? ViewGroup)?.addView(this)
        }
        layer.isVisible = true
        layer.loadImage(url, repeatCount = repeatCount)
        return
    }
    if(url.isWebpUrl()){
        // repeatCount becomes loadAWebp's limit, which is passed to setLoopCount; the placeholder
        // is not used on this path or the PAG one.
        this.loadAWebp(url, repeatCount)
        return
    }
    val build = Glide.with(context)
        .load(url?.trim())
    // The placeholder applies only to this plain, cached Glide path.
    placeholder?.let { build.placeholder(placeholder) }
    build.into(this)
}

/**
 * 描述 加载webp图片
 */
@JvmOverloads
fun ImageView.loadAWebp(
    url: String?,
    limit: Int = 1,
    autoPlay: Boolean = true,
    radius: Int = 0,
    listener: ((WebpDrawable) -> Unit)? = null,
    callback: Animatable2Compat.AnimationCallback? = null
) {
    // The same FitCenter serves as the static-image transform and, wrapped in
    // WebpDrawableTransformation, as the transform for animated frames.
    val center = FitCenter()
    if (context.isDestroyed()) return
    Glide.with(context).asDrawable().load(url).optionalTransform(center).apply {
        if (radius > 0) {
            optionalTransform(
                RoundedCorners(radius)
            )
        }
    }
        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(center)).skipMemoryCache(false)
        .override(Target.SIZE_ORIGINAL)
        .into(object : CustomViewTarget<ImageView, Drawable>(this) {
            // Only a WebpDrawable gets the loop count, callback, play state and listener; any
            // other drawable is loaded again through a plain request.
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                if (resource is WebpDrawable) {
                    callback?.run {
                        // The callback is registered before start() so it is attached before
                        // playback begins.
                        resource.registerAnimationCallback(this)
                    }
                    resource.setLoopCount(limit)
                    setImageDrawable(resource)
                    if (!autoPlay) {
                        resource.stop()
                    } else {
                        resource.start()
                    }
                    listener?.invoke(resource)
                } else {
                    // Posted because Glide rejects starting a load from inside a target callback;
                    // the plain request sets the static image.
                    this@loadAWebp.post { Glide.with(this@loadAWebp).load(url).into(this@loadAWebp) }
                }
            }

            // A failed load leaves whatever drawable the view already shows.
            override fun onLoadFailed(errorDrawable: Drawable?) {}

            override fun onResourceCleared(placeholder: Drawable?) {
                // Setting the placeholder, which may be null, stops the view from drawing the
                // resource Glide has just cleared.
                this@loadAWebp.setImageDrawable(placeholder)
            }

        })
}


@BindingAdapter(value = ["load16RadiusImage"])
fun ImageView.load16RadiusImage(url: String?) {
    // Only null clears the image; an empty string is passed on to loadImageRound.
    if (url == null) {
        setImageDrawable(null)
        return
    }
    // The corner radius is 16 dp converted to pixels.
    loadImageRound(url = url, 16.dpToPx())
}

@BindingAdapter(value = ["loadVideoFirstThumb", "placeholder"], requireAll = false)
fun ImageView.loadVideoFirstThumb(
    url: String?,
    placeholder: Drawable? = null
) {
    if (context.isDestroyed()) return
    // frame(0) asks the video decoder for the frame at time 0 microseconds. A MultiTransformation
    // holding only CenterCrop crops the same as CenterCrop alone.
    Glide.with(context)
        .load(url?.trim())
        .apply(
            RequestOptions()
                .frame(0)
                .transform(
                    MultiTransformation(
                        CenterCrop()
                    )
                )
        )
        .placeholder(placeholder)
        .into(this)
}

/**
 * radius goes straight to RoundedCorners, so it is in pixels and must be positive, as
 * RoundedCorners requires.
 */
fun ImageView.loadVideoFirstThumbWithRadius(
    url: String?,
    radius: Int,
    placeholder: Drawable? = null
) {
    if (context.isDestroyed()) return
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
        .placeholder(placeholder)
        .into(this)
}

/**
 * Corner values are pixels. GranularRoundedCorners takes topLeft, topRight, bottomRight,
 * bottomLeft, which is why the bottom pair is swapped in the call.
 */
fun ImageView.loadVideoFirstFrameRound(
    url: String?,
    topLeft: Int = 0,
    topRight: Int = 0,
    bottomLeft: Int = 0,
    bottomRight: Int = 0
) {
    if (context.isDestroyed()) return
    Glide.with(context)
        .load(url?.trim())
        .apply(
            RequestOptions()
                .frame(0)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        GranularRoundedCorners(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())
                    )
                )
        )
        .into(this)
}

/**
 *  加载圆角的图片
 *
 *
 * @param url 图片url
 * @param topLeft 左上圆角
 * @param topRight  右上圆角
 * @param bottomLeft 左下圆角
 * @param bottomRight 右下圆角
 */
fun ImageView.loadRoundImg(
    url: String?,
    topLeft: Int = 0,
    topRight: Int = 0,
    bottomLeft: Int = 0,
    bottomRight: Int = 0
) {
    // No crop is applied, so the corners are rounded on the image at its decoded size and shape.
    if (context.isDestroyed()) return
    Glide.with(context)
        .load(url?.trim())
        .apply(
            RequestOptions()
                .transform(
                    GranularRoundedCorners(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())
                )
        )
        .into(this)
}

/**
 *  加载圆角的图片
 *
 *
 * @param url 图片url
 * @param roundRadius 圆角 dp
 */
@BindingAdapter(value = ["loadRoundNoCacheImg", "roundRadius"], requireAll = false)
fun ImageView.loadRoundNoCacheImg(
    url: String?,
    roundRadius: Int
) {
    // roundRadius is in dp and is an Int, so a layout without it binds 0 and gets CenterCrop only;
    // 8 becomes 8.dpToPx() pixels behind a CenterCrop.
    if (context.isDestroyed()) return
    Glide.with(context)
        .load(url?.trim())
        .apply(
            RequestOptions()
                .transform(
                    // RoundedCorners rejects 0, which a layout without roundRadius passes
                    if (roundRadius <= 0) CenterCrop() else MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(roundRadius.dpToPx())
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        )
        .into(this)
}


/**
 * 加载背景图片
 *
 * @param url
 */
@BindingAdapter("loadBgDrawable")
fun View.loadBgDrawable(url: String?) {
    if (context.isDestroyed()||url.isNull()) return
    // CustomTarget with no size arguments requests the original image size, since a background has
    // no target dimensions of its own.
    Glide.with(context)
        .load(url)
        .into(object : CustomTarget<Drawable>() {

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                this@loadBgDrawable.background = resource
            }

            // Clearing leaves the background as set; the view keeps drawing the last loaded
            // drawable.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

@BindingAdapter("marginBottom")
fun View.marginBottom(marginBottom: Int) {
    // The cast assumes the parent supplies MarginLayoutParams and throws ClassCastException
    // otherwise. The value is used as given, in pixels.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(
        layoutParams.leftMargin,
        layoutParams.topMargin,
        layoutParams.rightMargin,
        marginBottom
    )
    // Reassigning layoutParams makes the view request a new layout so the changed margin takes
    // effect.
    this.layoutParams = layoutParams
}

@BindingAdapter("marginTop")
fun View.marginTop(marginTop: Int) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(
        layoutParams.leftMargin,
        marginTop,
        layoutParams.rightMargin,
        layoutParams.bottomMargin
    )
    this.layoutParams = layoutParams
}

//防止重复点击
@BindingAdapter(value = ["singleClick"])
fun View.onSingleClick(onListener: View.OnClickListener) {
    this.setSingleClick {
        onListener.onClick(it)
    }
}


@BindingAdapter("setClickToRouter")
fun View.setClickToRouter(routerUrl: String?) {
    this.setSingleClick {
        // A null route becomes an empty string before it reaches routerPare.
        RouterManager.routerPare(routerUrl.orEmpty())
    }
}

@BindingAdapter("setStatueBarPaddingTop")
fun View.setStatueBarPaddingTop(enable: Boolean) {
    // Padding changes only when enabled and the context is an XBaseActivity. The status bar height
    // is added to the current top padding.
    val context = context
    if (enable && context != null && context is XBaseActivity<*, *>) {
        setPadding(
            paddingLeft,
            paddingTop + StatusBarUtil.getStatusBarHeight(context),
            paddingRight,
            paddingBottom
        )
    }
}

@BindingAdapter("setStatueBarMarginTop")
fun View.setStatueBarMarginTop(enable: Boolean) {
    if (!enable) return
    // The status bar height is added to the current top margin, so each true binding adds it
    // again; false leaves the margin unchanged.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(
        layoutParams.leftMargin,
        StatusBarUtil.getStatusBarHeight(context) + layoutParams.topMargin,
        layoutParams.rightMargin,
        layoutParams.bottomMargin
    )
    this.layoutParams = layoutParams
}

/**
 * setAliHuiPuText
 *
 * @param setAliHuiPuText Boolean
 */
@BindingAdapter("setAliHuiPuText")
fun TextView.setAliHuiPuText(setAliHuiPuText: Boolean) {
    if (setAliHuiPuText) {
        // The typeface is created from assets on every true binding; false leaves the current
        // typeface unchanged. The same holds for the font adapters below.
        this.typeface =
            Typeface.createFromAsset(context.assets, "fonts/Alibaba_HuiPu_Bold_Regular.otf")
    }
}

@BindingAdapter("setAliSansBoldText")
fun TextView.setAliSansBoldText(setAliSansBlackText: Boolean) {
    if (setAliSansBlackText) {
        this.typeface =
            Typeface.createFromAsset(context.assets, "fonts/AlibabaSans-Bold.otf")
    }
}


@BindingAdapter("setDinTextItalic")
fun TextView.setDinTextItalic(dinItalic: Boolean) {
    if (dinItalic) {
        this.typeface = Typeface.createFromAsset(context.assets, "fonts/DIN_BlackItalic.otf")
    }
}

@BindingAdapter("setDinATextView")
fun TextView.setDinATextView(setDinATextView: Boolean) {
    if (setDinATextView) {
        this.typeface =
            Typeface.createFromAsset(context.assets, "fonts/DIN_Alternate_Bold.ttf")
    }
}

@BindingAdapter("setTTGBTextNum")
fun TextView.setTTGBTextNum(setTTGBText: Boolean) {
    if (setTTGBText) {
        this.typeface =
            Typeface.createFromAsset(context.assets, "fonts/TTTGB_SZ.otf")
    }
}


@BindingAdapter("setRoundCorner")
fun View.setRoundCorner(radius: Float) {
    // The corner is applied only on API 21 and above, with radius read as dp and converted using
    // the view's context.
    if (Build.VERSION.SDK_INT >= 21) {
        RoundCornerHelper.applyCornerRadius(this, radius.dpToPx(context))
    }
}

@BindingAdapter(value = ["htmlText"])
fun TextView.setHtmlText(htmlText: String?) {
    // Null and empty input both show an empty string.
    text = if (TextUtils.isEmpty(htmlText)) {
        ""
    } else {
        // Escaped backslash-n sequences become real newlines first, then every newline becomes
        // <br/> because HTML ignores raw line breaks; "a\\nb" becomes "a<br/>b".
        val replace = htmlText?.replace("\\n", "\n")?.replace("\n", "<br/>")
        Html.fromHtml(replace)
    }
}

@BindingAdapter(value = ["lineType"])
fun TextView.setLine(lineType: Int) {
    // Assigning flags replaces the whole paint flag set instead of adding one flag, and any
    // lineType other than 1 or 2 leaves the flags unchanged.
    when (lineType) {
        1 -> {
            //删除线
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        2 -> {
            //下划线
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }
    }
}

@BindingAdapter(value = ["isFakeBoldText"])
fun TextView.setFakeBoldText(isFakeBoldText: Boolean) {
    // Fake bold thickens the glyphs in the paint and does not need a bold typeface.
    paint.isFakeBoldText = isFakeBoldText
}
