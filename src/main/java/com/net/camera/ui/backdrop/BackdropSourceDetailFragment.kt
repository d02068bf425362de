/*
 * Shows one main image, whose url comes from the "backdropMainImg" argument. It first checks the
 * shared in-memory drawable map, then a local cache file for the url, and only if both miss does
 * it load the url into the view and call urlCacheAsFile on it.
 */
package com.net.camera.ui.backdrop

import android.graphics.drawable.Drawable
import android.net.Uri
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseFragment
import com.net.camera.base.loadImage
import com.net.camera.databinding.FragmentBackdropSourceDetailBinding
import com.net.camera.ext.cacheExists
import com.net.camera.ext.urlCacheAsFile
import com.net.camera.ext.urlCacheFile

/**
 * @Description 素材详情界面
 */
class BackdropSourceDetailFragment() :
    MBBaseFragment<FragmentBackdropSourceDetailBinding, BackdropViewModel>() {
    private var mSourceMainImg: String? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_backdrop_source_detail
    }

    override fun initView() {
        arguments?.run {
            mSourceMainImg = getString("backdropMainImg")
        }
        // HashMap accepts a null key, so a missing argument simply misses the map.
        var drawable = bitmapCache[mSourceMainImg]
        val localImageFile = mSourceMainImg?.urlCacheFile()
        //获取本地已缓存的图片
        drawable?.run {
            binding.imgCoverMain.setImageDrawable(drawable)
        } ?: if (localImageFile != null && localImageFile.cacheExists()) {
            binding.imgCoverMain.setImageURI(Uri.fromFile(localImageFile))
        } else {
            binding.imgCoverMain.loadImage(mSourceMainImg)
            mSourceMainImg?.urlCacheAsFile()
        }
    }

    companion object {
        /**
         * One map keyed by url, held in the companion object and shared by every instance of this
         * fragment.
         */
        val bitmapCache = hashMapOf<String, Drawable>()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This empties the shared map for every instance, including ones still showing.
        bitmapCache.clear()
    }
}
