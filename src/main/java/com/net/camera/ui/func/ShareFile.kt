/*
 * Opens a share dialog for the file and ties the activity's loading indicator to it: shown when
 * sharing starts, dismissed on cancel, error or result.
 */
package com.net.camera.ui.func

import com.net.camera.share.ShareDialog
import com.net.camera.share.ShareListener

import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.File

fun shareFile(file: File, mActivity: AiHairProActivity) {
    val shareDialog = ShareDialog.newInstance(file.path, 3)
    shareDialog.mShareListener = object : ShareListener() {
        override fun onCancel(platform: SHARE_MEDIA) {
            mActivity.dismissLoading()
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            mActivity.dismissLoading()
        }

        override fun onResult(platform: SHARE_MEDIA) {
            mActivity.dismissLoading()
        }

        override fun onStart(platform: SHARE_MEDIA) {
            mActivity.showLoading(mActivity.showType, "加载中...", isCancelOutside = false)
            // Asks the activity to dismiss the loading indicator on its next resume.
            mActivity.onResumeDismissLoading = true
        }
    }
    shareDialog.show()
    // Clears any loading indicator left from before the dialog opened.
    mActivity.dismissLoading()
}
