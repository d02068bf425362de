/*
 * Loads a hair image from a URL into the hair view at four position values. A cached file is
 * reused when present; otherwise loading is shown and the image is downloaded into that cache file
 * first. Decoding runs on the calling coroutine, and only the view update and dismissLoading
 * switch to the main thread.
 */
package com.net.camera.ui.func

import android.graphics.BitmapFactory
import com.net.camera.ext.cacheExists
import com.net.camera.ext.urlCacheFile
import com.net.camera.ext.withContextMain
import com.net.camera.util.FileUtil
import com.xy.common.ext.debugLog

suspend fun AiHairProActivity.setHairImageByUrl(hairUrl: String, hairPos: List<String>) {
    val hairFile = hairUrl.urlCacheFile()
    // Loading is shown only when a download is needed, but dismissLoading below runs in both
    // cases.
    if (hairFile.cacheExists().not()) {
        withContextMain {
            showLoading(showType, "加载中...", false, false)
        }
        "setHairImageByUrl downloading".debugLog(tag = "@@")
        FileUtil.downFile(imgUrl = hairUrl, file = hairFile)
    }
    "setHairImageByUrl downloaded file.path=${hairFile.path}".debugLog(tag = "@@")
    // decodeFile returns null when the file cannot be decoded, and that value is passed to
    // setHairBitmap.
    val hairBitmap = BitmapFactory.decodeFile(hairFile.path)
    withContextMain {
        binding.hrv.setHairBitmap(
            hairBitmap,
            hairPos[0].toFloat(),
            hairPos[1].toFloat(),
            hairPos[2].toFloat(),
            hairPos[3].toFloat()
        )
        "dismissLoading()".debugLog(tag = "@@")
        dismissLoading()
    }
}
