/*
 * Copies the "tabCategoryId" and "categoryName" string extras from the activity's launch intent
 * into its matching fields, and keeps each field's current value when the extras bundle or that
 * key is missing.
 */
package com.net.camera.ui.backdrop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BackdropPhotoCategoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)

        val substitute = target as BackdropPhotoCategoryActivity
        // Both fallbacks use the field's current value. The getString default covers a missing
        // key, and the elvis covers a null extras bundle, so the declared null stays as it is.
        substitute.tabCategoryId =
            substitute.intent.extras?.getString("tabCategoryId", substitute.tabCategoryId)
                ?: substitute.tabCategoryId
        substitute.categoryName =
            substitute.intent.extras?.getString("categoryName", substitute.categoryName)
                ?: substitute.categoryName

    }
}
