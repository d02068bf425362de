/*
 * Copies the route extras of the launching intent into fields of AiPhotoProductionActivity each
 * time inject is called. Every string field keeps its current value as the default, so an extra
 * that is missing leaves the field as it was. The boolean is read straight from the intent instead
 * of from its extras bundle.
 */
package com.net.camera.ui.func

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the route extras into [AiPhotoProductionActivity].
 * ARouter finds this class by its name, so the name must stay as it is.
 */
public class `AiPhotoProductionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AiPhotoProductionActivity
    substitute.mFunctionType = substitute.intent.extras?.getString("mFunctionType", substitute.mFunctionType) ?: substitute.mFunctionType
    substitute.titleBarText = substitute.intent.extras?.getString("titleBarText", substitute.titleBarText) ?: substitute.titleBarText
    substitute.mainImageUri = substitute.intent.extras?.getString("mainImageUri", substitute.mainImageUri) ?: substitute.mainImageUri
    substitute.mArtFunType = substitute.intent.extras?.getString("mArtFunType", substitute.mArtFunType) ?: substitute.mArtFunType
    substitute.extraBizParams = substitute.intent.extras?.getString("extraBizParams", substitute.extraBizParams) ?: substitute.extraBizParams
    substitute.trackFrom = substitute.intent.extras?.getString("trackFrom", substitute.trackFrom) ?: substitute.trackFrom
    // getBooleanExtra returns the current field value when the key is absent.
    substitute.unlockFunctionByRewardAd = substitute.intent.getBooleanExtra("unlockFunctionByRewardAd", substitute.unlockFunctionByRewardAd)
  }
}
