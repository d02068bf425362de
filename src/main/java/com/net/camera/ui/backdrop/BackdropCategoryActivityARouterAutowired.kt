/*
 * Injects the routed tabCategoryId extra into BackdropCategoryActivity before the page uses it.
 */
package com.net.camera.ui.backdrop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BackdropCategoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as BackdropCategoryActivity
        
        // The current value is kept when there are no extras or the key is missing. A target of
        // another type throws ClassCastException.
        substitute.tabCategoryId =
            substitute.intent.extras?.getString("tabCategoryId", substitute.tabCategoryId)
                ?: substitute.tabCategoryId

    }
}
