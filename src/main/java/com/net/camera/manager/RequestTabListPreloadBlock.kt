/*
 * Downloads an image through Glide at immediate priority, blocks until the file is ready, and
 * records the local file path under its URL.
 */
package com.net.camera.manager

import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.net.camera.MyApplication
import com.cyvozo.manager.XThemeManger
import java.io.File

object RequestTabListPreloadBlock : (String?) -> Unit {
    //加载首页的图标



    override fun invoke(url: String?) {
        // Null or blank URLs are skipped. Exceptions from get() reach the task wrappers, which
        // print them.
        if (url.isNullOrBlank()) return
        val file = Glide
            .with(MyApplication.getInstance())
            .downloadOnly()
            .load(url)
            .priority(Priority.IMMEDIATE)
            .submit().get()
        Log.d("requestTabList","URL = $url， file = $file")
        XThemeManger.imgCacheFile.put(url, file.absolutePath)
    }
}
