/*
 * Checks that a picked face photo is a readable file and uploads it to cloud storage, with
 * separate callbacks for the success and failure results. If the file is missing, is not a regular
 * file or cannot be read, it calls o.i on the main thread, logs, and calls autoReselectFile, so no
 * upload is started.
 */
package com.net.camera.ui.func

import androidx.lifecycle.lifecycleScope
import com.net.camera.ext.fileExt
import com.net.camera.ext.withContextMain
import com.net.camera.manager.AliCloudStorageManager
import com.xy.common.ext.debugLog
import common.util.log.AppLogger
import d.h.a.o
import app.util.file.FileMd5Util
import java.io.File

suspend fun AiHairProActivity.handleUserFaceFile(file: File) {
    if (!file.exists() || !file.isFile || !file.canRead()) {
        withContextMain {
            o.i("无法读取照片")
        }
        AppLogger.i("文件不存在")
        autoReselectFile()
    } else {
        // The MD5 is used only in the debug log line below.
        val md5 = FileMd5Util.fileMd5(file)
        "filePath = ${file.path} md5 = $md5".debugLog(tag = "@@")
        // The MIME type is built from the file extension; if fileExt yields jpg, the type is
        // image/jpg.
        AliCloudStorageManager.uploadLocalFile(
            lifecycleScope,
            "video",
            file.path,
            "image/${file.path.fileExt}",
            onCompletedCallBack = userFaceUploadSuccess(file),
            onFailureCallBack = userFaceUploadFailure()
        )
    }
}

/** 上传完成: 取眼睛坐标, 结果经 viewModel.mEyeCheckBean 送回页面 */
private fun AiHairProActivity.userFaceUploadSuccess(file: File): (String?) -> Unit = AiHairProActivityUserFaceUploadCallback(this, file)

/** 上传失败: 关闭加载并重选 */
private fun AiHairProActivity.userFaceUploadFailure(): (Any?) -> Unit = AiHairProActivityUserFaceFailureCallback(this)
