/*
 * Fills sourceId, sourceCoverImage and trackFrom of SourceDetailActivity from the launching
 * intent's extras, each read under a key spelled like the field.
 */
package com.net.camera.ui.source

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SourceDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * Must run before the activity reads those fields; a target of any other class makes the cast
   * throw ClassCastException.
   */
  override fun inject(t:  Any ) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = t as SourceDetailActivity
    // The field keeps its current value when extras are null or the key is absent.
    substitute.sourceId = substitute.getIntent().extras?.getString("sourceId",
        substitute.sourceId
        
        ) ?: substitute.sourceId
    substitute.sourceCoverImage = substitute.getIntent().extras?.getString("sourceCoverImage",
        substitute.sourceCoverImage
        
        ) ?: substitute.sourceCoverImage
    substitute.trackFrom = substitute.getIntent().extras?.getString("trackFrom",
        substitute.trackFrom
        
        ) ?: substitute.trackFrom
  }

}
