package com.net.camera.ui.backdrop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PhotoshopMargeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(t:  Any ) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = t as PhotoshopMargeActivity
    // The field keeps its current value when extras are null or the key is absent.
    substitute.mTabCategoryId = substitute.getIntent().extras?.getString("mTabCategoryId",
        substitute.mTabCategoryId
        
        ) ?: substitute.mTabCategoryId
    substitute.trackFrom = substitute.getIntent().extras?.getString("trackFrom",
        substitute.trackFrom
        
        ) ?: substitute.trackFrom
    substitute.mImageForGround = substitute.getIntent().extras?.getString("mImageForGround",
        substitute.mImageForGround
        
        ) ?: substitute.mImageForGround
    substitute.mImageBehind = substitute.getIntent().extras?.getString("mImageBehind",
        substitute.mImageBehind
        
        ) ?: substitute.mImageBehind
    substitute.userUploadImagePath = substitute.getIntent().extras?.getString("userUploadImagePath",
        substitute.userUploadImagePath
        
        ) ?: substitute.userUploadImagePath
    substitute.mImageArtDataId = substitute.getIntent().extras?.getString("mImageArtDataId",
        substitute.mImageArtDataId
        
        ) ?: substitute.mImageArtDataId
    substitute.unlockedByRewardAd = substitute.getIntent().getBooleanExtra("unlockedByRewardAd", substitute.unlockedByRewardAd)
    substitute.titleBarText = substitute.getIntent().extras?.getString("titleBarText",
        substitute.titleBarText
        
        ) ?: substitute.titleBarText
  }

}
