/*
 * Copies the "tabCategoryId" and "categoryName" extras from the launching intent into a
 * SourceCategoryActivity, and keeps each field's current value when the extra is missing.
 */
package com.net.camera.ui.source

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SourceCategoryActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(t:  Any ) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = t as SourceCategoryActivity
    // getString with a default covers a missing key, and the elvis covers null extras, so with no
    // "tabCategoryId" extra the field stays null.
    substitute.tabCategoryId = substitute.getIntent().extras?.getString("tabCategoryId",
        substitute.tabCategoryId
        
        ) ?: substitute.tabCategoryId
    substitute.categoryName = substitute.getIntent().extras?.getString("categoryName",
        substitute.categoryName
        
        ) ?: substitute.categoryName
  }

}
