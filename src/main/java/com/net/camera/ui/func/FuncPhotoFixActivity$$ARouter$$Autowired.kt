package com.net.camera.ui.func

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `FuncPhotoFixActivity$$ARouter$$Autowired` : ISyringe {
  /** Overwrites the activity's @Autowired fields from its intent extras; an absent key keeps the field's value. */
  override fun inject(target: Any) {
    val substitute = target as FuncPhotoFixActivity
    val extras = substitute.intent.extras ?: return
    substitute.functionType = extras.getString("functionType", substitute.functionType)
    substitute.extraBizParams = extras.getString("extraBizParams", substitute.extraBizParams)
    substitute.trackFrom = extras.getString("trackFrom", substitute.trackFrom)
  }
}
