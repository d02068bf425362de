/*
 * Suspending shortcut that shows the dialog's loading indicator with a fixed message.
 */
package com.net.camera.ui.dialog

internal suspend fun FaceSelectMultipleDialog.showFaceLoading() {
    showLoading("加载中...")
}
