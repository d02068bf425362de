/*
 * Shows a loading dialog, size-checks and compresses the picked image, then hands it to
 * onUserFaceFileSelected, or closes the dialog when compression yields no file.
 */
package com.net.camera.ui.func

import com.net.camera.ext.withContextMain
import com.net.camera.util.FileUtil
import com.xy.common.ext.debugLog

internal suspend fun AiHairProActivity.onSelectFilePathWork(path: String) {
    withContextMain {
        showLoading(showType, "加载中...", false, false)
    }
    val imgFile = FileUtil.imgSizeCheckAndCompress(path)
    if (imgFile == null) { // 关闭loading
        withContextMain {
            dismissLoading()
        }
    } else {
        debugLog("图片压缩完成, 接下来上传", "@@")
        onUserFaceFileSelected(imgFile)
    }
}
