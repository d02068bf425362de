/*
 * Handles share callbacks by showing a non-cancelable loading on start and closing it on cancel,
 * error or result.
 */
package com.net.camera.ui.result

import com.net.camera.share.ShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareDialogListener(private val activity: AiVideoResultActivity) : ShareListener() {
    override fun onCancel(platform: SHARE_MEDIA) {
        activity.dismissLoading()
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        activity.dismissLoading()
    }

    override fun onResult(platform: SHARE_MEDIA) {
        activity.dismissLoading()
    }

    override fun onStart(platform: SHARE_MEDIA) {
        // The flag lets onResume close this loading if the share target leaves the activity
        // without a callback.
        activity.showLoading("加载中...", isCancelable = false)
        activity.onResumeDismissLoading = true
    }
}
