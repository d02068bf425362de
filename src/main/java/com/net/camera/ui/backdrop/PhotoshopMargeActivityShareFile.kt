/*
 * Opens a share dialog for the file's path and ties the activity's loading indicator to the share:
 * the indicator appears once sharing starts and is dismissed on cancel, error or result.
 */
package com.net.camera.ui.backdrop

import com.net.camera.share.ShareDialog
import com.net.camera.share.ShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File

fun PhotoshopMargeActivity.shareFile(f:File) {
    val dialog = ShareDialog.newInstance(f.path, 3)
    dialog.mShareListener = object : ShareListener() {
        override fun onCancel(platform: SHARE_MEDIA) {
            dismissLoading()
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            dismissLoading()
        }

        override fun onResult(platform: SHARE_MEDIA) {
            dismissLoading()
        }

        override fun onStart(platform: SHARE_MEDIA) {
            showLoading(title = "加载中...", isCancelable = false)
            onResumeDismissLoading = true
        }
    }
    dialog.show()
    // Runs right after show(), clearing any indicator left from before; the one shown in onStart
    // is separate.
    dismissLoading()
}
