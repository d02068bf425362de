/*
 * After an upload completes, sends the remote path to getUserEyeCoordinate; a request error or a
 * result without eyePosition closes the loading dialog and reselects a file, while a valid result
 * is stored in the view model's mEyeCheckBean and clears the selected hair ids.
 */
package com.net.camera.ui.func

import com.net.camera.ext.request
import com.net.camera.network.Request
import com.xy.common.ext.debugLog
import common.util.log.AppLogger
import java.io.File

internal class AiHairProActivityUserFaceUploadCallback(
        private val activity: AiHairProActivity, private val file: File
) : Function1<String?, Unit> {
    override fun invoke(remotePath: String?) { // 文件上传完成
        debugLog("上传完成: remotePath=$remotePath", "@@")
        // A null remotePath is sent as an empty string instead of skipping the request.
        Request.getUserEyeCoordinate(
                remotePath ?: ""
        ).request(
                true, onErrCallBack = { // 发生异常
                    debugLog("AI处理完成,提示错误", "@@")
                    activity.autoReselectFile()
                    activity.dismissLoading()
                },
                onSucCallBack = {

                    activity.dismissLoading()
                    debugLog("AI处理完成:eyePosition=${it?.eyePosition}", "@@")
                    if (it == null || it.eyePosition.isNullOrBlank()) {
                        // 再选择一次
                        activity.autoReselectFile()
                        AppLogger.i("未检测到人脸，请重新选择")
                    } else {
                        activity.initCheck = false
                        activity.useHasBackgroundLoading = false
                        // Records the local image path on the result before it is published to
                        // mEyeCheckBean.
                        it.localFilePath = file.path
                        (activity.viewModel as AiHairProViewModel).mEyeCheckBean.value = it

                        // 清空已选择的发型
                        activity.mHairSelectedId.clear()
                    }
                })
    }
}
