/*
 * Extension helpers for libpag that load animations into a PAGView and fill a PAGFile's image and
 * text placeholders. Animations can come from a file path, an asset, or a URL. A URL is downloaded
 * through Glide on the IO dispatcher, its local path is stored in XThemeManger.imgCacheFile, and
 * then loadFile runs on Main, which ends in loadImage(PAGFile): layout sizing, composition, repeat
 * count, scale mode and optional play. Name-based replacements resolve a name to an index through
 * getIndexByName, and its -1 fails every range check, so an unknown name changes nothing. Network
 * loads need a FragmentActivity context, because they run in its lifecycleScope.
 */
package com.cyvozo.ext

import android.annotation.SuppressLint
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
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zalrotia.xtheme.R
import com.cyvozo.manager.XThemeManger
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.fileExists
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.resourceDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.libpag.PAGComposition
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGView

fun PAGFile.getIndexByName(layerName: String): Int {
    // Takes the first layer with this name and returns its editableIndex. Returns -1 when no layer
    // matches or the lookup returns null.
    return getLayersByName(layerName)?.firstOrNull()?.editableIndex() ?: -1
}

/**
 * 扩展PagView
 */
fun PAGView.loadFile(
    filePath: String?,
    mode: Int = 2,
    repeatCount: Int = 0,
    isAutoPlay: Boolean = true
) {
    // Missing paths return before PAGFile.Load is reached.
    if (filePath.fileExists().not()) return
    val pagFile = PAGFile.Load(filePath)
    loadImage(pagFile, mode, repeatCount, isAutoPlay)
}

/**
 * PAG文件加载
 */
fun PAGView.loadImage(
    context: Context? = null,
    url: String?,
    mode: Int = 2,
    repeatCount: Int = 0,
    isAutoPlay: Boolean = true,
    isPriority: Boolean = false
) {
    if (url.isNullOrBlank()) return
    // 动画文件已缓存，优先使用缓存
    val cachePath = XThemeManger.imgCacheFile[url]
    val isExist = cachePath.fileExists()
    // Both branches run only through a FragmentActivity's lifecycleScope, so any other context, or
    // null, does nothing.
    if (isExist.not()) {
        (context as? FragmentActivity)?.lifecycleScope?.launchCatch {
            // 本地没有磁盘缓存，直接下载图片
            val file = withContext(Dispatchers.IO) {
                // downloadOnly yields a File. submit().get() blocks, which is why it runs inside
                // withContext(Dispatchers.IO).
                Glide.with(context as FragmentActivity).downloadOnly().load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply {
                        if (isPriority) priority(Priority.IMMEDIATE)
                    }.submit().get()
            }
            if (file.exists()) {
                // Recording the path sends later calls for this URL down the cached branch, which
                // skips Glide.
                XThemeManger.imgCacheFile[url] = file.absolutePath
                // The view is configured on the main thread.
                withContext(Dispatchers.Main) {
                    loadFile(file.absolutePath, mode, repeatCount, isAutoPlay)
                }
            } else {
                "Pag 图片远程加载失败:$url".debugLog()
            }
        }
    } else {
        (context as? FragmentActivity)?.lifecycleScope?.launchCatch {
            loadFile(cachePath, mode, repeatCount, isAutoPlay)
        }
    }
}

/**
 * 设置pag的播放时长后加载
 */
fun PAGView.loadImageDuration(
    pagFile: PAGFile,
    duration: Long,
    mode: Int = 2,
    repeatCount: Int = 0,
    isAutoPlay: Boolean = true
) {
    try {
        // The composition is sized to the file and gets the file as a layer, but the view is
        // handed pagFile itself.
        val pagComposition = PAGComposition.Make(pagFile.width(), pagFile.height())
        pagFile.setTimeStretchMode(0)
        pagFile.setStartTime(0L)
        // PAG times are in microseconds, so duration is taken as milliseconds: 2000 becomes
        // 2,000,000.
        pagFile.setDuration(duration * 1000)
        pagComposition.addLayer(pagFile)
        loadImage(pagFile, mode, repeatCount, isAutoPlay)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * requireAll = false lets a layout set any subset of these attributes. Data binding passes type
 * defaults (false, 0) for omitted ones, not the Kotlin defaults.
 */
@BindingAdapter(
    value = ["loadPagFromAsset", "isAutoPlay", "mode", "repeatCount"],
    requireAll = false
)
fun PAGView.loadPagFromAsset(
    assetsPath: String,
    isAutoPlay: Boolean = true,
    mode: Int = 2,
    repeatCount: Int = 0
) {
    if (assetsPath.isBlank()) return
    val pagFile = PAGFile.Load(context.assets, assetsPath)
    loadImage(pagFile, mode, repeatCount, isAutoPlay)
}

/**
 * PAG动画监听
 */
fun PAGView.setAnimationListener(
    onStartOrEnd: (Int) -> Unit,
    onCancel: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null,
    onUpdate: ((PAGView.PAGViewListener) -> Unit)? = null
): PAGView.PAGViewListener {

    val listener = object : PAGView.PAGViewListener {

        override fun onAnimationEnd(view: PAGView?) {
            // The start and end events share one callback: start passes 0 and end passes 1.
            onStartOrEnd(1)
        }

        override fun onAnimationCancel(view: PAGView?) {
            onCancel?.invoke()
        }

        override fun onAnimationRepeat(view: PAGView?) {
            onRepeat?.invoke()
        }

        override fun onAnimationStart(view: PAGView?) {
            onStartOrEnd(0)
        }

        override fun onAnimationUpdate(view: PAGView?) {
            // The callback receives this listener, not the view.
            onUpdate?.invoke(this)
        }
    }
    addListener(listener)
    // The listener is returned so the caller keeps a handle on it after registration.
    return listener
}

fun PAGView.setFileLayoutParams(pagFile: PAGFile) {
    try {
        // If the view has no layout params yet, reading width throws inside the try and the
        // exception is only printed.
        val layoutParams = layoutParams
        var needUpdate = false
        // Only WRAP_CONTENT sides take the file's size. For example, width WRAP_CONTENT and height
        // 200 gives width = pagFile.width() and leaves height at 200.
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            needUpdate = true
            layoutParams.width = pagFile.width()
        }
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            needUpdate = true
            layoutParams.height = pagFile.height()
        }
        // Params are reapplied only when a side changed, so fixed sizes cause no extra layout
        // pass.
        if (needUpdate) {
            setLayoutParams(layoutParams)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * PagView 加载文件
 */
fun PAGView.loadImage(
    pagFile: PAGFile,
    mode: Int = 2,
    repeatCount: Int = 0,
    isAutoPlay: Boolean = true
) {
    try {
        // The view is sized before the composition is attached.
        setFileLayoutParams(pagFile)
        composition = (pagFile)
        setRepeatCount(repeatCount)
        setScaleMode(mode)
        if (isAutoPlay) {
            play()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 替换图标
 * @param index 图层位置下标
 * @param resId 图片资源id
 */
fun PAGFile.replaceImage(index: Int, @DrawableRes resId: Int): PAGFile {
    // The index must be in [0, numImages()). A name that was not found arrives as -1 and is
    // skipped.
    if (numImages() > index && index >= 0) {
        try {
            replaceImage(index, PAGImage.FromBitmap(resId.resourceDrawable().toBitmap()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return this
}

/**
 * 替换图标
 * @param layerName 图层名字
 * @param resId 图片资源id
 */
fun PAGFile.replaceImage(layerName: String, @DrawableRes resId: Int): PAGFile {
    return replaceImage(getIndexByName(layerName), resId)
}

@SuppressLint("UseCompatLoadingForDrawables")
fun PAGFile.replaceImageTransparent(context: Context, index: Int): PAGFile {
    if (numImages() > index && index >= 0) {
        try {
            // Builds a 30 dp square bitmap, draws the transparent drawable into it, and uses that
            // bitmap as the placeholder image.
            var bitmapSize: Int = 30.dpToPx()
            // If the drawable is missing, the file is returned unchanged.
            val drawable = context.getDrawable(R.drawable.xtheme_transparent) ?: return this
            val bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, bitmapSize, bitmapSize)
            drawable.draw(canvas)
            replaceImage(index, PAGImage.FromBitmap(bitmap))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return this
}

fun PAGFile.replaceImage(context: Context, layerName: String, url: String?): PAGFile {
    return replaceImage(context, getIndexByName(layerName), url)
}

/**
 * 替换圆形图标
 * @param layerName 图层名字
 * @param url 图片地址
 */
fun PAGFile.replaceCircleImage(context: Context, layerName: String, url: String?): PAGFile {
    return replaceCircleImage(context, getIndexByName(layerName), url)
}

/**
 * 替换圆角图标
 * @param context 上下文
 * @param index 替换图片下标
 * @param url 图片地址
 */
fun PAGFile.replaceRoundedCornersImage(
    context: Context,
    index: Int,
    url: String?,
    radius: Int = 0
): PAGFile {
    // circleCrop stays false, so radius > 0 applies RoundedCorners, while radius 0 loads the image
    // uncropped.
    return replaceImage(context, index, url, radius = radius)
}

/**
 * 替换文字
 * @param textIndex 图层位置
 * @param text 替换值
 */
fun PAGFile.replaceText(textIndex: Int, text: String): PAGFile {
    if (numTexts() > textIndex && textIndex >= 0) {
        try {
            // The existing text data is fetched and only its text is changed, so the layer's other
            // text settings are carried over.
            val textData = getTextData(textIndex)
            textData.text = text
            replaceText(textIndex, textData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return this
}

/**
 * 替换文字
 * @param layerName 替换图层名字
 * @param text 替换值
 */
fun PAGFile.replaceText(layerName: String, text: String): PAGFile {
    return replaceText(getIndexByName(layerName), text)
}

/**
 * 替换网络图片
 * @param url 网络连接
 * @param circleCrop 是否是圆形
 * @param radius 圆角弧度
 */
fun PAGFile.replaceImage(
    context: Context,
    index: Int,
    url: String?,
    circleCrop: Boolean = false,
    radius: Int = 0,
    isPriority: Boolean = false
): PAGFile {
    // Only the range check runs synchronously. The file is returned at once, and the bitmap is
    // applied later, when the download finishes.
    if (numImages() > index && index >= 0) {
        (context as? FragmentActivity)?.lifecycleScope?.launchCatch {
            val bitmap = withContext(Dispatchers.IO) {
                Glide
                    .with(context as FragmentActivity)
                    .asBitmap()
                    .load(url).apply {
                        // circleCrop takes precedence: when it is true, radius is ignored.
                        if (circleCrop) {
                            circleCrop()
                        } else if (radius > 0) {
                            transform(RoundedCorners(radius))
                        }
                    }
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply {
                        if (isPriority) priority(Priority.IMMEDIATE)
                    }
                    .submit()
                    .get()
            }
            if (bitmap != null) {
                withContext(Dispatchers.Main) {
                    // The qualified this calls PAGFile.replaceImage(Int, PAGImage) on the
                    // receiving file, on the main thread.
                    this@replaceImage.replaceImage(index, PAGImage.FromBitmap(bitmap))
                }
            }
        }
    }
    return this
}

/**
 * 替换圆形图标
 * @param index 替换图片下标
 * @param url 图片地址
 */
fun PAGFile.replaceCircleImage(context: Context, index: Int, url: String?): PAGFile {
    // Delegates with circleCrop = true, so the radius is not used.
    return replaceImage(context, index, url, circleCrop = true)
}
