package com.net.camera.ui.func

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AiPhotoProductionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(t:  Any ) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = t as AiPhotoProductionActivity
    // The field keeps its current value when extras are null or the key is absent.
    substitute.mFunctionType = substitute.getIntent().extras?.getString("mFunctionType",
        substitute.mFunctionType
        
        ) ?: substitute.mFunctionType
    substitute.titleBarText = substitute.getIntent().extras?.getString("titleBarText",
        substitute.titleBarText
        
        ) ?: substitute.titleBarText
    substitute.mArtFunType = substitute.getIntent().extras?.getString("mArtFunType",
        substitute.mArtFunType
        
        ) ?: substitute.mArtFunType
    substitute.trackFrom = substitute.getIntent().extras?.getString("trackFrom",
        substitute.trackFrom
        
        ) ?: substitute.trackFrom
    substitute.mainImageUri = substitute.getIntent().extras?.getString("mainImageUri",
        substitute.mainImageUri
        
        ) ?: substitute.mainImageUri
    substitute.extraBizParams = substitute.getIntent().extras?.getString("extraBizParams",
        substitute.extraBizParams
        
        ) ?: substitute.extraBizParams
    substitute.unlockFunctionByRewardAd = substitute.getIntent().getBooleanExtra("unlockFunctionByRewardAd", substitute.unlockFunctionByRewardAd)
  }

}
