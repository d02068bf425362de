/*
 * Handles a tap on a backdrop list item. It leaves guide mode if that is pending, records the
 * item's name, art type "30" and id as the selection, runs the function check, and scrolls the
 * list.
 */
package com.net.camera.ui.backdrop

import android.view.View
import com.zalrotia.artcamera.R
import com.net.camera.bean.BackdropListBean
import com.net.camera.ext.scrollByItemDis

// Item click handler set in the convert of initAdapter's adapter.
class PhotoshopMargeActivityInitAdapterClick(
  private val activity: PhotoshopMargeActivity,
  private val item: BackdropListBean
) : Function1<View, Unit> {
  override fun invoke(it: View) {
    if (activity.checkToGuideMode) {
      activity.checkToGuideMode = false
      activity.setOrQuiteGuideMode()
    }
    activity.titleBarText = item.name
    activity.mImageArtType = "30"
    activity.mItemSelectedCache = item.artDataId.toString()
      // mItemSelectedCache is set before the check, but mImageArtDataId changes only when the
      // check passes.
      activity.artImageMargeFunctionCheck {
      if (it) {
        activity.mImageArtDataId = item.artDataId.toString()
      }
    }
    it.scrollByItemDis(R.id.imgMainCov, 64, 4, activity.binding.imageList)
  }
}
