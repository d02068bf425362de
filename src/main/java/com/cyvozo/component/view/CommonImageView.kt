/*
 * Shows one image inside a ConstraintLayout that stacks an ImageView and a PAGView, both filling
 * the parent, and keeps only one of them visible. loadImage sends URLs for which isPagUrl holds to
 * the PAGView and all other URLs to the ImageView. A PAG file is taken, in this order, from the
 * PAGFile already in memory for the same URL, from a local path in XThemeManger.imgCacheFile, or
 * from a Glide download run in a coroutine. setSelected switches between two URLs that
 * setSelectedUrls stores, and a corner radius read from the layout attributes is applied at
 * construction.
 */
package com.cyvozo.component.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.zalrotia.xtheme.R
import com.cyvozo.component.base.loadImage
import com.cyvozo.ext.isPagUrl
import com.cyvozo.ext.launchCatch
import com.cyvozo.ext.loadImage
import com.cyvozo.manager.XThemeManger
import common.widget.corner.helper.RoundCornerHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGView

class CommonImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    var ivCommonImg: ImageView
    var commonPagView: PAGView
    /**
     * Set together with pagFileUrl, and the reuse check in loadImage compares the two.
     */
    var pagFile: PAGFile? = null
    // The url that pagFile was loaded from
    var pagFileUrl: String? = null
    /**
     * Only changes the Glide download priority, which becomes IMMEDIATE when true.
     */
    var isPriority: Boolean = false
    /**
     * Holds the one download in flight; a new download and onDetachedFromWindow both cancel it.
     */
    var pagJob: Job? = null

    // 默认加载的url
    var unselectedUrl: String? = null
    var selectedUrl: String? = null

    init {
        ivCommonImg = ImageView(context)
        commonPagView = PAGView(context)
        // The ImageView is added first, so the PAGView is drawn above it; -1 means MATCH_PARENT.
        addView(ivCommonImg, ViewGroup.LayoutParams(-1, -1))
        addView(commonPagView, ViewGroup.LayoutParams(-1, -1))
        ivCommonImg.scaleType = ImageView.ScaleType.CENTER_CROP

        context.obtainStyledAttributes(attrs, R.styleable.CommonImageView).apply {
            // If round_radius is missing, 0 is passed, which setRadius turns into -1f.
            setRadius(getLayoutDimension(R.styleable.CommonImageView_round_radius, 0))
            recycle()
        }

    }

    /**
     * placeholder and radius only apply to the ImageView branch; repeatCount is passed to both
     * branches.
     */
    @JvmOverloads
    fun loadImage(
        url: String?,
        repeatCount: Int = 0,
        placeholder: Drawable? = null,
        radius: Int = 0
    ) {
        if (isPagUrl(url)) {

            ivCommonImg.visibility = GONE
            commonPagView.run {
                visibility = VISIBLE
                // Once pagFile is set, later pag calls with the same url reuse it without looking
                // up or downloading url.
                pagFile?.takeIf { pagFileUrl == url }?.let {
                    this.loadImage(it, repeatCount = repeatCount)
                } ?: kotlin.run {
                    val pagFilePathCache = XThemeManger.imgCacheFile[url]
                    // A null or empty cached path leads to a download; otherwise the file is
                    // loaded from disk at once.
                    if (pagFilePathCache.isNullOrEmpty()) {
                        // Cancelling the previous job stops an older URL from finishing later and
                        // replacing pagFile.
                        pagJob?.cancel()
                        pagJob = CoroutineScope(Dispatchers.Main).launchCatch {
                            try {
                                // 下载 pag 文件到本地缓存
                                val file = withContext(Dispatchers.IO) {
                                    val future =
                                        Glide.with(context).downloadOnly().load(url).let {
                                            if (isPriority) {
                                                it.priority(Priority.IMMEDIATE)
                                            }
                                            return@let it
                                        }.submit()
                                    // get() blocks this IO thread until Glide has the downloaded
                                    // File.
                                    return@withContext future.get()
                                }
                                // pagFile and pagFileUrl change only after a successful download,
                                // so a failure keeps the previous pair.
                                pagFile = PAGFile.Load(file.absolutePath)
                                pagFileUrl = url
                                pagFile?.let { this@run.loadImage(it, repeatCount = repeatCount) }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    } else {
                        // Runs on the calling thread with no coroutine.
                        pagFile = PAGFile.Load(pagFilePathCache)
                        pagFileUrl = url
                        pagFile?.let { this.loadImage(it, repeatCount = repeatCount) }
                    }
                }
            }
        } else {
            // pagFile is kept, so switching back to the same PAG URL reuses it.
            commonPagView.visibility = GONE
            ivCommonImg.visibility = VISIBLE
            ivCommonImg.loadImage(url, repeatCount, placeholder, radius)
        }
    }

    fun setImageResource(@DrawableRes rid: Int) {
        commonPagView.visibility = GONE;
        ivCommonImg.visibility = VISIBLE
        ivCommonImg.setImageResource(rid)
    }

    fun setImageResource(drawableRes: Drawable?) {
        commonPagView.visibility = GONE;
        ivCommonImg.visibility = VISIBLE
        ivCommonImg.setImageDrawable(drawableRes)
    }

    fun setImageViewScaleType(scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP) {
        ivCommonImg.scaleType = scaleType
    }

    fun setPagFromAsset(assetPath: String?) {

    }

    fun setRadius(radius: Int) {
        // Below Lollipop no radius is applied; for example 8 becomes 8f and 0 becomes -1f.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (radius == 0){
                RoundCornerHelper.applyRadius(this, -1f)
            }else{
                RoundCornerHelper.applyRadius(this, radius.toFloat())
            }

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending download from loading into a view that is no longer attached.
        pagJob?.cancel()
    }

    override fun setSelected(selected: Boolean) {
        if (selected){
            // A blank URL for the new state loads nothing, so the current image stays; the load
            // runs before super.setSelected.
            if (!selectedUrl.isNullOrBlank()){
                loadImage(selectedUrl)
            }
        }else{
            if (!unselectedUrl.isNullOrBlank()){
                loadImage(unselectedUrl)
            }
        }
        super.setSelected(selected)
    }

    /**
     * Only stores the URLs; nothing loads until setSelected is called.
     */
    fun setSelectedUrls(unselectedUrl:String?,selectedUrl: String?){
        this.unselectedUrl = unselectedUrl
        this.selectedUrl = selectedUrl
    }

}
