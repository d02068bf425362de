/*
 * Handles the downloaded image path. A blank path or blank image URL closes the backdrop dialog;
 * otherwise setBitmap applies the path. Either way, one second later it requests the page's float
 * list and the "result" operation dialog.
 */
package com.net.camera.ui.backdrop

import androidx.lifecycle.lifecycleScope
import com.net.camera.ext.launchCatch
import kotlinx.coroutines.delay

// Callback of artImageMargeCheck: applies the loaded image, then shows the page's float list and operation dialog.
class PhotoshopMargeActivityArtImageMargeCheck(
  private val imgUrl: String?,
  private val activity: PhotoshopMargeActivity
) : Function1<String?, Unit> {
  override fun invoke(bitmapPathDownload: String?) {
    if (bitmapPathDownload == null || bitmapPathDownload.isBlank() || imgUrl == null || imgUrl.isBlank()) {
      activity.mBackdropDialog?.dismissAllowingStateLoss()
    } else {
      activity.setBitmap(bitmapPathDownload)
    }

    // The delayed requests run in lifecycleScope, so they are cancelled if the activity is
    // destroyed during the wait.
    activity.lifecycleScope.launchCatch {
      delay(1000)
      activity.viewModel.getPageFloatList(activity.getPageCode())
      activity.viewModel.showOperationDialog(activity.getPageCode(), "result")
    }
  }
}
