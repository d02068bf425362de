/*
 * Shows the activity's loading indicator when a share starts, and dismisses it when the share
 * reports a result, a cancel or an error.
 */
package com.net.camera.ui.func

import com.net.camera.share.ShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class AiPhotoShareListener(private val activity: AiPhotoProductionActivity) : ShareListener() {
    override fun onStart(platform: SHARE_MEDIA) {
        activity.showLoading("加载中...", false)
        // Set only on start; none of the three end callbacks reset it.
        activity.onResumeDismissLoading = true
    }

    override fun onResult(platform: SHARE_MEDIA) {
        activity.dismissLoading()
    }

    override fun onCancel(platform: SHARE_MEDIA) {
        activity.dismissLoading()
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        activity.dismissLoading()
    }
}
