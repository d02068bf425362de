/*
 * Downloads an image URL into Glide's cache at immediate priority, blocking the calling thread
 * until the download finishes; null URLs are skipped.
 */
package com.net.camera.manager

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.net.camera.MyApplication
import com.net.camera.ext.isNull

object PreloadThemeImageBlock : (String?) -> Unit {
    override fun invoke(url: String?) {
        if (!url.isNull()) {
            Glide.with(MyApplication.instance).downloadOnly().load(url)
                .priority(Priority.IMMEDIATE).submit().get()
        }
    }
}
