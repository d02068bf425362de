package com.net.camera.ui.func

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AiHairProActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(t:  Any ) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = t as AiHairProActivity
    // The field keeps its current value when extras are null or the key is absent.
    substitute.trackFrom = substitute.getIntent().extras?.getString("trackFrom",
        substitute.trackFrom
        
        ) ?: substitute.trackFrom
    substitute.extraBizParams = substitute.getIntent().extras?.getString("extraBizParams",
        substitute.extraBizParams
        
        ) ?: substitute.extraBizParams
  }

}
