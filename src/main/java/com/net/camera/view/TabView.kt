/*
 * Shows a tab icon that switches between a static image and a PAG animation. The selected state
 * uses the chosen icon URL and the normal state uses the plain one. A PAG URL is animated only
 * while selected; every other case shows a still image. Parsed PAG files are stored back on the
 * TabBean, so later calls reuse them instead of loading again. Downloads run on the hosting
 * FragmentActivity's lifecycleScope, and a refresh animation can be played in the same PAG view.
 */
package com.net.camera.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.zalrotia.artcamera.R
import com.net.camera.base.loadAWebp
import com.net.camera.bean.TabBean
import com.net.camera.constant.isPagUrl
import com.net.camera.constant.isWebpUrl
import com.net.camera.ext.loadImage
import com.net.camera.ext.setAnimationListener
import com.cyvozo.manager.XThemeManger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGView
import java.io.File

class TabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    var ivCommonImg: ImageView
    var commonPagView: PAGView

    init {
        // Inflating must come before the lookups, or findViewById finds nothing to assign to these
        // non-null fields.
        LayoutInflater.from(context).inflate(R.layout.view_tab, this)
        ivCommonImg = findViewById(R.id.ivCommonImg)
        commonPagView = findViewById(R.id.commonPagView)
    }

    fun loadImage(isSelect: Boolean, item: TabBean) {
        val url = if (isSelect) {
            item.chosenIconUrl
        } else {
            item.iconUrl
        }
        // Only a PAG URL can animate, and only when selected; an unselected PAG URL is passed to
        // the image loader below.
        if (isPagUrl(url)) {
            commonPagView.isVisible = isSelect
            ivCommonImg.isVisible = !isSelect
            if (isSelect) {
                commonPagView.isVisible = true
                ivCommonImg.isVisible = false
                (commonPagView as PAGView).setAnimationListener(
                    onStartOrEnd = {
                        // 1 on end, 0 on start
                        if (it == 1) {
                            commonPagView.stop()
                        } else {
                            commonPagView.play()
                        }
                    }
                )
                // A PAGFile already stored on the item is reused, so reselecting the tab loads no
                // file.
                if (item.pagFile != null) {
                    (commonPagView as PAGView).loadImage(item.pagFile!!, repeatCount = 1)
                } else {
                    // A non-empty path from the theme cache is loaded straight from disk. A null
                    // or empty one triggers a download.
                    val cacheFilePath = XThemeManger.imgCacheFile[url]
                    if (cacheFilePath.isNullOrEmpty()) {
                        // 下载并缓存
                        if (context is FragmentActivity) {
                            (context as FragmentActivity).lifecycleScope.launch {
                                try {
                                    // submit().get() blocks until Glide has the file, so it runs
                                    // on the IO dispatcher; the result is then parsed and shown
                                    // back on the launching dispatcher.
                                    val file = withContext(Dispatchers.IO) {
                                        Glide.with(context).downloadOnly().load(url)
                                            .priority(Priority.IMMEDIATE).submit().get()
                                    }
                                    item.pagFile = PAGFile.Load(file.absolutePath)
                                    item.pagFile?.let {
                                        commonPagView.loadImage(it, repeatCount = 1)
                                    }
                                } catch (e: Exception) {
                                    // Cancellation is rethrown so the coroutine ends when the
                                    // lifecycle scope is cancelled. Any other failure falls back
                                    // to the unselected static icon.
                                    if (e is CancellationException) throw e
                                    e.printStackTrace()
                                    commonPagView.isVisible = false
                                    ivCommonImg.isVisible = true
                                    ivCommonImg.loadImage(item.iconUrl)
                                }
                            }
                        }
                    } else {
                        item.pagFile = PAGFile.Load(cacheFilePath)
                        item.pagFile?.let {
                            commonPagView.loadImage(it, repeatCount = 1)
                        }
                    }
                }
            } else {
                commonPagView.isVisible = false
                ivCommonImg.isVisible = true
                ivCommonImg.loadImage(url)
            }
        } else {
            commonPagView.isVisible = false
            ivCommonImg.isVisible = true
            ivCommonImg.loadImage(url)
        }
    }

    /**
     * Plays the refresh clip once in the shared PAG view. It reuses item.refreshPagFile if set,
     * otherwise downloads iconRefreshUrl through Glide and stores the parsed file. Failures are
     * only printed, and without a FragmentActivity context nothing happens.
     */
    fun playRefreshAnimation(item: TabBean?) {
        if (item == null) return
        if (item.refreshPagFile!= null) {
            commonPagView.loadImage(item.refreshPagFile!!, repeatCount = 1)
        } else {
            if (context is FragmentActivity) {
                (context as FragmentActivity).lifecycleScope.launch {
                    try {
                        val url2 = item.iconRefreshUrl
                        Log.d("playRefreshAnimation","url2 = "+url2)
                        val file = withContext(Dispatchers.IO) {
                            Glide.with(context).downloadOnly()
                                .load(url2).priority(Priority.IMMEDIATE).submit().get()
                        }
                        item.refreshPagFile = PAGFile.Load(file.absolutePath)
                        item.refreshPagFile?.let {
                            commonPagView.loadImage(it, repeatCount = 1)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * WebP URLs go to loadAWebp with 1. Other URLs use a theme-cached file when present, or else
     * Glide at immediate priority.
     */
    fun ImageView.loadImage(url: String?){
        if (url.isWebpUrl()) {
            this.loadAWebp(url, 1)
        } else {
            val cacheFile = XThemeManger.imgCacheFile[url]
            if (cacheFile != null) {
                this.setImageURI(Uri.fromFile(File(cacheFile)))
            } else {
                Glide.with(this.context)
                    .load(url)
                    .priority(Priority.IMMEDIATE)
                    .into(this)
            }
        }
    }
}
