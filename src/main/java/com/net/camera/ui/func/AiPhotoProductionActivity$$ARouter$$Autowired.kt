package com.net.camera.ui.func

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `AiPhotoProductionActivity$$ARouter$$Autowired` : ISyringe {
  /** Overwrites the activity's @Autowired fields from its intent extras; an absent key keeps the field's value. */
  override fun inject(target: Any) {
    val substitute = target as AiPhotoProductionActivity
    val extras = substitute.intent.extras ?: return
    substitute.mFunctionType = extras.getString("mFunctionType", substitute.mFunctionType)
    substitute.titleBarText = extras.getString("titleBarText", substitute.titleBarText)
    substitute.mArtFunType = extras.getString("mArtFunType", substitute.mArtFunType)
    substitute.trackFrom = extras.getString("trackFrom", substitute.trackFrom)
    substitute.mainImageUri = extras.getString("mainImageUri", substitute.mainImageUri)
    substitute.extraBizParams = extras.getString("extraBizParams", substitute.extraBizParams)
    substitute.unlockFunctionByRewardAd = substitute.intent.getBooleanExtra("unlockFunctionByRewardAd", substitute.unlockFunctionByRewardAd)
  }
}
