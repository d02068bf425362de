/*
 * Copies the extraBizParams and trackFrom string extras from an AiHairFuncActivity's launching
 * intent into the activity's fields whenever ARouter calls inject.
 */
package com.net.camera.ui.func

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AiHairFuncActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)

        // The cast throws if target is null or is not an AiHairFuncActivity.
        val substitute = target as AiHairFuncActivity

        // The field's current value is both the default and the fallback, so a missing extras
        // bundle or key leaves the field unchanged.
        substitute.extraBizParams =
            substitute.intent.extras?.getString("extraBizParams", substitute.extraBizParams) ?:
            substitute.extraBizParams

        substitute.trackFrom =
            substitute.intent.extras?.getString("trackFrom", substitute.trackFrom) ?:
            substitute.trackFrom
    }
}
