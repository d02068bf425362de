/*
 * Copies three string extras from the launching Intent into the matching fields of a
 * FuncPhotoFixActivity. A field keeps its current value when the Intent has no extras bundle or no
 * entry under its key.
 */
package com.net.camera.ui.func

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// 从 Intent 的 extras 中注入 @Autowired 字段
class `FuncPhotoFixActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is handed any other type.
    val substitute = target as FuncPhotoFixActivity
    // The field's own value is passed as the getString default, so a missing key leaves the
    // initial PHOTO_FIX_TYPE_RESTORE in place rather than setting it to null.
    substitute.functionType = if (null == substitute.intent.extras) substitute.functionType else substitute.intent.extras!!.getString("functionType", substitute.functionType)
    substitute.extraBizParams = if (null == substitute.intent.extras) substitute.extraBizParams else substitute.intent.extras!!.getString("extraBizParams", substitute.extraBizParams)
    substitute.trackFrom = if (null == substitute.intent.extras) substitute.trackFrom else substitute.intent.extras!!.getString("trackFrom", substitute.trackFrom)
  }
}
