/*
 * Fills seven String fields of BackdropSourceDetailActivity from its launching intent's extras,
 * where each extra's key is spelled exactly like the field it sets, so renaming a field without
 * renaming its key stops that field from being filled.
 */
package com.net.camera.ui.backdrop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BackdropSourceDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * Call this before the activity reads these fields; a target of any other class makes the cast
   * throw ClassCastException.
   */
  override fun inject(t:  Any ) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = t as BackdropSourceDetailActivity
    // The field keeps its current value when extras are null or the key is absent.
    substitute.mBackdropDataId = substitute.getIntent().extras?.getString("mBackdropDataId",
        substitute.mBackdropDataId
        
        ) ?: substitute.mBackdropDataId
    // getString returns its second argument when the key is missing or maps to null, and the
    // trailing elvis covers a null extras bundle, so each field starts from its declared default.
    substitute.mBackdropCoverImage = substitute.getIntent().extras?.getString("mBackdropCoverImage",
        substitute.mBackdropCoverImage
        
        ) ?: substitute.mBackdropCoverImage
    substitute.mBackdropBackgroundImage = substitute.getIntent().extras?.getString("mBackdropBackgroundImage",
        substitute.mBackdropBackgroundImage
        
        ) ?: substitute.mBackdropBackgroundImage
    substitute.mBackdropImageName = substitute.getIntent().extras?.getString("mBackdropImageName",
        substitute.mBackdropImageName
        
        ) ?: substitute.mBackdropImageName
    substitute.mBackdropForGroundImage = substitute.getIntent().extras?.getString("mBackdropForGroundImage",
        substitute.mBackdropForGroundImage
        
        ) ?: substitute.mBackdropForGroundImage
    substitute.mBackdropTabCategoryId = substitute.getIntent().extras?.getString("mBackdropTabCategoryId",
        substitute.mBackdropTabCategoryId
        
        ) ?: substitute.mBackdropTabCategoryId
    // trackFrom follows the same key rule, so a caller has to put it under "trackFrom".
    substitute.trackFrom = substitute.getIntent().extras?.getString("trackFrom",
        substitute.trackFrom
        
        ) ?: substitute.trackFrom
  }

}
