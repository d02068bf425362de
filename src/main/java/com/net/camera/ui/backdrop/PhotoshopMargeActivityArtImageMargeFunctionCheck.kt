/*
 * Turns the function-check result into the caller's callback. A null result reports false, and
 * successFlag 1 reports true and refreshes the UI style. Otherwise, when check items exist, it
 * hides loading and shows a locked-function tips dialog whose reward ad can unlock the function.
 */
package com.net.camera.ui.backdrop

import com.net.camera.bean.FaceReplaceCheckBean
import com.net.camera.ui.dialog.FunctionLockedTipsDialog
import com.xy.common.ext.debugLog

// Result handler of artImageMargeFunctionCheck.
class PhotoshopMargeActivityArtImageMargeFunctionCheck(
  private val callback: ((Boolean) -> Unit)?,
  private val activity: PhotoshopMargeActivity
) : Function1<FaceReplaceCheckBean?, Unit> {
  override fun invoke(checkBean: FaceReplaceCheckBean?) {
    if (checkBean == null) {
      callback?.invoke(false)
      return
    }

    if (checkBean.successFlag == 1) {
      callback?.invoke(true)
      activity.updateUIStyle()
    } else {
      // If successFlag is not 1 and this list is null, the callback is never invoked.
      val detailBeanList = checkBean.artMakeCheckItemVoList
      if (detailBeanList != null) {
        activity.dismissLoading()
        activity.showFuncDialogType = "clickImageFunc"

        FunctionLockedTipsDialog.newInstance(
          null,
          activity.mImageArtType,
          activity.mItemSelectedCache ?: activity.mImageArtDataId,
          "10",
          false,
          activity.titleBarText,
          activity.mItemSelectedCache,
          detailBeanList,
        )
          .setAdRewardFinishBlock {
            // Only true unlocks; false or null leaves the function locked and the callback
            // uncalled.
            if (it == true) {
              activity.unlockedByRewardAd = true
              debugLog("updateUIStyle unlockedByRewardAd = true", "CQM")
              callback?.invoke(true)
              activity.updateUIStyle()
            }
          }.show(activity)
      }
    }
  }
}
