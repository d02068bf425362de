/*
 * Handles the face-check result: it either stores the error and stops loading, or moves on to the
 * generation check.
 */
package com.net.camera.ui.func

import com.net.camera.bean.FaceCheckBean
import com.xy.common.ext.debugLog

/**
 * 人脸检测结果回调：无结果地址时记录错误信息，否则继续生成检查
 */

internal class AiPhotoProductionActivityArtAiMarkFaceCheckLambda(
    private val activity: AiPhotoProductionActivity,
) : (FaceCheckBean?) -> Unit {
    override fun invoke(bean: FaceCheckBean?) {
        debugLog("viewModel.artMakeImageFaceCheck", "PayManager")
        // A null bean counts as a failure here, and so does a null or blank resultUrl. hasFace
        // then holds errorMsg, which can be null.
        if (bean?.resultUrl.isNullOrBlank()) {
            activity.hasFace = bean?.errorMsg
            activity.dismissLoading()
        } else {
            activity.hasFace = null
            activity.imageAiMakingCheck()
        }
    }
}
