/*
 * Copies the extraBizParams and trackFrom string extras from the launching intent into an
 * AiHairProActivity, keeping each field's current value when no extras bundle exists.
 */
package com.net.camera.ui.func

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AiHairProActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AiHairProActivity
        // getString with the field as default leaves it unchanged when the key is missing.
        substitute.extraBizParams = if (substitute.intent.extras != null) substitute.intent.extras!!.getString("extraBizParams", substitute.extraBizParams) else substitute.extraBizParams
        substitute.trackFrom = if (substitute.intent.extras != null) substitute.intent.extras!!.getString("trackFrom", substitute.trackFrom) else substitute.trackFrom
    }
}
