/*
 * When the upload check's reward ad ends successfully, marks the activity unlocked and shows its
 * tips dialog; failure does nothing.
 */
package com.net.camera.ui.backdrop

import com.xy.common.ext.debugLog

/**
 * 上传检查中激励广告结束后的回调。
 */
class PhotoshopMargeActivityArtImageMargeUploadCheckCallback(
  private val activity: PhotoshopMargeActivity,
) : (Boolean) -> Unit {
  override fun invoke(success: Boolean) {
    if (success) {
      activity.unlockedByRewardAd = true
      debugLog("showTipsDialog unlockedByRewardAd = true", "CQM")
      activity.showTipsDialog()
    }
  }
}
