/*
 * Extension helpers for libpag: the PAGView loaders take a PAG source (a network URL fetched
 * through Glide's disk cache, an asset path, or a PAGFile already loaded). They size the view to
 * the file where it wraps content, set the composition, repeat count and scale mode, and then
 * play. The PAGFile helpers swap text and image layers, first turning a layer name into its
 * editable index, and return the same file so calls can be chained. Downloads run on
 * Dispatchers.IO and view changes run on Main. Failures are caught and printed, not thrown, so any
 * steps already applied stay in place.
 */
package com.net.camera.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.resourceDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.libpag.PAGComposition
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGText
import org.libpag.PAGView

/**
 *
 * @Description:     pagView扩展函数
 */


/**
 * 加载Pag网络动画
 */
fun PAGView.loadImage(url: String?, mode: Int = 2, repeatCount: Int = 0) {
    // A null URL returns at once and writes no log.
    if (null == url) return
    loadImage(context, url, mode, repeatCount)
}

/**
 * 加载Pag网络动画
 */
fun PAGView.loadImage(
    context: Context,
    url: String,
    mode: Int = 2,
    repeatCount: Int = 0
) {

    (context as? FragmentActivity)?.apply {
        // Only a FragmentActivity context has a lifecycleScope, so any other context skips loading
        // without a word; the coroutine ends when the activity is destroyed.
        lifecycleScope.launchCatch {
            val file = withContext(Dispatchers.IO) {
                try {
                    // downloadOnly() saves the raw file into Glide's disk cache, and get() blocks
                    // this IO thread until it is ready, giving a File whose path PAGFile can load.
                    Glide.with(this@apply)
                        .downloadOnly()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    // A failed download becomes null, so the fallback below logs the URL instead
                    // of throwing.
                    e.printStackTrace()
                    null
                }
            }
            file?.let {
                val pagFile = PAGFile.Load(it.absolutePath)
                withContext(Dispatchers.Main) {
                    // The layout params are set before setComposition, so a WRAP_CONTENT view
                    // takes the file's pixel size.
                    setFileLayoutParams(pagFile)
                    setComposition(pagFile)
                    setRepeatCount(repeatCount)
                    setScaleMode(mode)
                    play()
                }
            } ?: debugLog("Pag 图片远程加载失败:$url")
        }
    }
}

/**
 * 加载Pag资源文件图片
 */
fun PAGView.loadImage(
    pagFile: PAGFile?,
    mode: Int = 2,
    repeatCount: Int = 0,
    isAutoPlay: Boolean = true
) {
    pagFile ?: return
    try {
        setFileLayoutParams(pagFile)
        setComposition(pagFile)
        setRepeatCount(repeatCount)
        setScaleMode(mode)
        // With isAutoPlay false the composition is set up but not started.
        if (isAutoPlay) play()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 加载Pag资源文件图片，按指定时长播放
 */
fun PAGView.loadImageDuration(
    pagFile: PAGFile,
    duration: Long,
    mode: Int = 2,
    repeatCount: Int = 0
) {
    try {
        // The view plays this new composition, which has the same size as the file and holds it as
        // its only layer.
        val composition = PAGComposition.Make(pagFile.width(), pagFile.height())
        //需要播放固定时间必须设置为0
        pagFile.setTimeStretchMode(0)
        //从第0帧开始播放
        pagFile.setStartTime(0)
        // duration is in milliseconds and setDuration takes microseconds, so 3000 becomes
        // 3,000,000.
        pagFile.setDuration(duration * 1000)
        composition.addLayer(pagFile)
        setFileLayoutParams(pagFile)
        setComposition(composition)
        setRepeatCount(repeatCount)
        setScaleMode(mode)
        play()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 加载Pag动画资源文件，自动跟随宽高
 */
@BindingAdapter(
    value = ["loadPagFromAsset", "isAutoPlay", "mode", "repeatCount"], requireAll = false
)
/**
 * Because requireAll is false, each binding attribute may be left out of the XML.
 */
fun PAGView.loadPagFromAsset(
    assetsPath: String,
    isAutoPlay: Boolean = true,
    mode: Int = 2,
    repeatCount: Int = 0
) {
    // A blank path returns before PAGFile.Load, so any earlier composition stays on the view.
    if (assetsPath.isBlank()) return
    try {
        val pagFile = PAGFile.Load(context.assets, assetsPath)
        setFileLayoutParams(pagFile)
        setComposition(pagFile)
        setRepeatCount(repeatCount)
        setScaleMode(mode)
        if (isAutoPlay) play()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 设置动画监听
 */
fun PAGView.setAnimationListener(
    onStartOrEnd: (type: Int) -> Unit,
    onCancel: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null,
    onUpdate: (PAGView.PAGViewListener.() -> Unit)? = null
): PAGView.PAGViewListener {
    // Start and end share one callback and are told apart by its argument: 0 on start, 1 on end.
    val listener = object : PAGView.PAGViewListener {
        override fun onAnimationEnd(view: PAGView?) {
            onStartOrEnd.invoke(1)
        }

        override fun onAnimationCancel(view: PAGView?) {
            onCancel?.invoke()
        }

        override fun onAnimationRepeat(view: PAGView?) {
            onRepeat?.invoke()
        }

        override fun onAnimationStart(view: PAGView?) {
            onStartOrEnd.invoke(0)
        }

        override fun onAnimationUpdate(view: PAGView?) {
            // Here this is the listener object, so onUpdate runs with the listener as its
            // receiver, not the view.
            onUpdate?.invoke(this)
        }
    }
    // The listener is returned so the caller can remove it later; each call adds one more
    // listener.
    addListener(listener)
    return listener
}

/**
 * 设置pagView的宽高自动跟随对应的pagFile,xml中定义的优先级高
 */
fun PAGView.setFileLayoutParams(pagFile: PAGFile) {
    // A view with no layoutParams yet throws on the first access, and the catch below takes it.
    try {
        val params = layoutParams
        var changed = false
        // Only WRAP_CONTENT sizes are replaced, and fixed or MATCH_PARENT sizes from the XML win.
        // With width wrap_content and height 100dp on a 300x200 file, the width becomes 300 px and
        // the height stays as it is.
        if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.width = pagFile.width()
            changed = true
        }
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = pagFile.height()
            changed = true
        }
        // The layoutParams are assigned again only when a size changed, since that assignment asks
        // for a new layout.
        if (changed) {
            layoutParams = params
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 根据图层名称获取图层位置
 */
fun PAGFile.getIndexByName(layerName: String): Int {
    // The first layer with that name is used; the result is -1 when no layer matches, and the
    // replace helpers treat -1 as out of range.
    return getLayersByName(layerName)?.firstOrNull()?.editableIndex() ?: -1
}


/**
 * 根据图层名称进行文字替换
 */
fun PAGFile.replaceText(layerName: String, text: String) =
    replaceText(getIndexByName(layerName), text)

/**
 * 根据图层位置进行文字替换
 */
fun PAGFile.replaceText(textIndex: Int, text: String): PAGFile {
    // The index must lie in 0 until numTexts(); a -1 from a missing name, or any other index
    // outside that range, leaves the file as it is.
    if (numTexts() > textIndex && textIndex >= 0) {
        try {
            // The file's own text data is fetched and only its text field is set before it is
            // written back, so the other properties come from the file.
            val data: PAGText = getTextData(textIndex)
            data.text = text
            replaceText(textIndex, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return this
}


/**
 * 根据图层名称进行资源图片替换
 */
fun PAGFile.replaceImage(layerName: String, @DrawableRes resId: Int) =
    replaceImage(getIndexByName(layerName), resId)

/**
 * 根据图层位置进行资源图片替换
 */
fun PAGFile.replaceImage(index: Int, @DrawableRes resId: Int): PAGFile {
    if (numImages() > index && index >= 0) {
        try {
            // androidx toBitmap draws the drawable into a bitmap at its intrinsic size when no
            // size is given.
            replaceImage(index, PAGImage.FromBitmap(resId.resourceDrawable().toBitmap()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return this
}


/**
 * 根据图层名称进行网络图片替换
 */
suspend fun PAGFile.replaceImage(context: Context, layerName: String, url: String?) =
    replaceImage(context, getIndexByName(layerName), url)

/**
 * 根据图层位置进行网络图片替换
 */
suspend fun PAGFile.replaceImage(
    context: Context,
    index: Int,
    url: String?,
    circleCrop: Boolean = false,
    radius: Int = 0
): PAGFile {
    if (numImages() > index && index >= 0) {
        // A null URL returns only after the index check has passed, without any replacement.
        url ?: return this
        try {
            val bitmap = withContext(Dispatchers.IO) {
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .run {
                        // circleCrop wins over radius, and a radius of 0 or less applies no
                        // transform.
                        when {
                            circleCrop -> this.circleCrop()
                            radius > 0 -> {
                                this.transform(RoundedCorners(radius))
                            }
                            else -> {
                                this
                            }
                        }
                    }
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .submit()
                    .get()
            }
            // This call resolves to PAGFile's own member method that takes a PAGImage, not to this
            // extension.
            replaceImage(index, PAGImage.FromBitmap(bitmap))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return this
}

/**
 * 根据图层名称进行网络图片圆形图片替换
 */
suspend fun PAGFile.replaceCircleImage(context: Context, layerName: String, url: String?) =
    replaceCircleImage(context, getIndexByName(layerName), url)

/**
 * 根据图层位置进行网络图片圆形图片替换
 */
suspend fun PAGFile.replaceCircleImage(
    context: Context,
    index: Int,
    url: String?
) = replaceImage(context, index, url, true)


/**
 * 根据图层位置进行网络图片圆角图片替换
 */
suspend fun PAGFile.replaceRoundedCornersImage(
    context: Context,
    index: Int,
    url: String?,
    radius: Int = 0
) = replaceImage(context, index, url, false, radius)

/**
 * 根据图层位置替换为透明图片
 */
suspend fun PAGFile.replaceImageTransparent(
    context: Context,
    index: Int,
    url: String?
): PAGFile {
    if (numImages() > index && index >= 0) {
        try {
            // A 30dp square ARGB bitmap is drawn from the drawable and becomes the layer's image.
            val size = 30.dpToPx()
            val layerDrawable =
                context.getDrawable(cn.udesk.R.color.transparent) ?: return this
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            layerDrawable.setBounds(0, 0, size, size)
            layerDrawable.draw(canvas)
            replaceImage(index, PAGImage.FromBitmap(bitmap))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return this
}
