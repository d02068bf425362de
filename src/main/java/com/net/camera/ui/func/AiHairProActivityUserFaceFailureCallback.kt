/*
 * On upload failure, ignores the argument, closes the loading dialog, logs the failure and calls
 * autoReselectFile.
 */
package com.net.camera.ui.func

import androidx.lifecycle.lifecycleScope
import com.xy.common.ext.debugLog
import common.util.log.AppLogger

internal class AiHairProActivityUserFaceFailureCallback(
        private val activity: AiHairProActivity
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) { // 文件上传失败
        debugLog("onFailureCallBack()", "@@")
        // launchWhenCreated holds the dismissal until the activity is at least CREATED.
        activity.lifecycleScope.launchWhenCreated {
            activity.dismissLoading()
        }
        AppLogger.i("图片上传失败")
        // 再选择一次
        activity.autoReselectFile()
    }
}
