/*
 * Copies intent extras into a PhotoshopMargeActivity's fields so the activity receives its route
 * arguments. inject fetches a SerializationService, casts the target, then reads each field from
 * the extra with the same key. A field keeps its current value when there are no extras or the key
 * is absent.
 */
package com.net.camera.ui.backdrop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `PhotoshopMargeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any target that is not a PhotoshopMargeActivity.
    val substitute = target as PhotoshopMargeActivity
    // The null check on extras and the getString default both fall back to the field's existing
    // value.
    substitute.mImageArtDataId = if (substitute.intent.extras == null) substitute.mImageArtDataId else substitute.intent.extras!!.getString("mImageArtDataId", substitute.mImageArtDataId)
    substitute.mTabCategoryId = if (substitute.intent.extras == null) substitute.mTabCategoryId else substitute.intent.extras!!.getString("mTabCategoryId", substitute.mTabCategoryId)
    substitute.titleBarText = if (substitute.intent.extras == null) substitute.titleBarText else substitute.intent.extras!!.getString("titleBarText", substitute.titleBarText)
    substitute.userUploadImagePath = if (substitute.intent.extras == null) substitute.userUploadImagePath else substitute.intent.extras!!.getString("userUploadImagePath", substitute.userUploadImagePath)
    substitute.mImageBehind = if (substitute.intent.extras == null) substitute.mImageBehind else substitute.intent.extras!!.getString("mImageBehind", substitute.mImageBehind)
    substitute.mImageForGround = if (substitute.intent.extras == null) substitute.mImageForGround else substitute.intent.extras!!.getString("mImageForGround", substitute.mImageForGround)
    // getBooleanExtra needs no extras check, because the intent itself returns the default when
    // there are no extras.
    substitute.unlockedByRewardAd = substitute.intent.getBooleanExtra("unlockedByRewardAd", substitute.unlockedByRewardAd)
    substitute.trackFrom = if (substitute.intent.extras == null) substitute.trackFrom else substitute.intent.extras!!.getString("trackFrom", substitute.trackFrom)
  }
}
