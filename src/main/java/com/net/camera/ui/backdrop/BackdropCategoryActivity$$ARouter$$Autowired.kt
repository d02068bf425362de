package com.net.camera.ui.backdrop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BackdropCategoryActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(t:  Any ) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = t as BackdropCategoryActivity
    // The field keeps its current value when extras are null or the key is absent.
    substitute.tabCategoryId = substitute.getIntent().extras?.getString("tabCategoryId",
        substitute.tabCategoryId
        
        ) ?: substitute.tabCategoryId
  }

}
