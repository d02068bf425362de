/*
 * A container that shows either a plain image in an ImageView or a PAG animation in a PAGView, and
 * hides the other one each time content is set. loadImage picks the view from the URL. A PAG URL
 * is downloaded through Glide on the IO dispatcher inside a coroutine kept in job, then loaded
 * into the PAGView on the main thread. Any other URL goes straight to the ImageView.
 * setSelectedUrls stores two URLs that setSelected later swaps between, and a pending download is
 * cancelled by the next PAG load or on detach.
 */
package com.net.camera.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zalrotia.artcamera.R
import com.net.camera.base.loadImage
import com.net.camera.constant.isPagUrl
import com.net.camera.ext.launchCatch
import com.net.camera.ext.loadImage
import com.net.camera.ext.loadPagFromAsset
import common.widget.corner.helper.RoundCornerHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGView
import java.io.File

class CommonImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    var commonPagView: PAGView
    var ivCommonImg: ImageView
    /**
     * Only the latest PAG download is kept here; starting a new one or detaching cancels it, so a
     * superseded file is not loaded.
     */
    var job: Job? = null
    var unselectedUrl: String? = null
    var selectedUrl: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_common_image, this)
        ivCommonImg = findViewById(R.id.ivCommonImg)
        commonPagView = findViewById(R.id.commonPagView)
        val array = context.obtainStyledAttributes(attrs, com.net.camera.R.styleable.CommonImageView)
        // Reads the first attribute of the CommonImageView styleable as the corner radius in
        // pixels, falling back to 0 when it is not set.
        val radius = array.getLayoutDimension(0, 0)
        setRadius(radius)
        // The TypedArray must be recycled after its values are read, and must not be used
        // afterwards.
        array.recycle()
    }

    fun setImageViewScaleType(scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP) {
        ivCommonImg.scaleType = scaleType
    }

    fun setImageResource(drawableRes: Drawable?) {
        commonPagView.visibility = View.GONE
        ivCommonImg.visibility = View.VISIBLE
        ivCommonImg.setImageDrawable(drawableRes)
    }

    fun setImageResource(@DrawableRes rid: Int) {
        commonPagView.visibility = View.GONE
        ivCommonImg.visibility = View.VISIBLE
        ivCommonImg.setImageResource(rid)
    }

    /**
     * PAG 地址用 PAGView 播放，其余地址用 ImageView 加载
     */
    @JvmOverloads
    fun loadImage(
        url: String?,
        repeatCount: Int = 0,
        placeholder: Drawable? = null
    ) {
        if (url.isPagUrl()) {
            ivCommonImg.visibility = View.GONE
            commonPagView.visibility = View.VISIBLE
            // Cancels the previous download first, so two PAG URLs set quickly cannot both end up
            // loaded in the same view.
            job?.cancel()
            job = CoroutineScope(Dispatchers.Main).launchCatch {
                try {
                    // Glide's submit().get() blocks until the file is in its disk cache, which is
                    // why it runs on IO; a failed download throws into the catch below.
                    val cacheFile: File = withContext(Dispatchers.IO) {
                        Glide.with(context)
                            .downloadOnly()
                            .load(url)
                            .submit()
                            .get()
                    }
                    // withContext has returned to Main here, so the PAGView is only touched on the
                    // UI thread.
                    val pagFile: PAGFile = PAGFile.Load(cacheFile.absolutePath)
                    //加载pag
                    commonPagView.loadImage(pagFile, repeatCount = repeatCount)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else {
            commonPagView.visibility = View.GONE
            ivCommonImg.visibility = View.VISIBLE
            ivCommonImg.loadImage(url, repeatCount, placeholder)
        }
    }

    /**
     * 加载本地assets文件中的pag动图
     */
    fun setPagFromAsset(assetPath: String?) {
        try {
            ivCommonImg.visibility = View.GONE
            commonPagView.visibility = View.VISIBLE
            // Both views are switched before this check, so a blank path leaves an empty PAGView
            // showing.
            if (assetPath.isNullOrBlank()) {
                return
            }
            commonPagView.loadPagFromAsset(assetPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setRadius(radius: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RoundCornerHelper.setCornerRadius(this, radius)
        }
    }

    fun setSelectedUrls(unselected: String?, selected: String?) {
        this.unselectedUrl = unselected
        this.selectedUrl = selected
    }

    /**
     * 重写setSelect
     */
    override fun setSelected(selected: Boolean) {
        // A blank URL skips loading and keeps the current content; super is still called so the
        // selected state updates either way.
        if (selected) {
            if(!selectedUrl.isNullOrBlank()) {
                loadImage(selectedUrl)
            }
        } else {
            if(!unselectedUrl.isNullOrBlank()) {
                loadImage(unselectedUrl)
            }
        }
        super.setSelected(selected)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending download from loading a PAG into a view that has left the window.
        job?.cancel()
    }
}
