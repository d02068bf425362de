/*
 * Copies the "sourceId" extra of the launching intent into AiVideoResultActivity's sourceId when
 * inject is called, keeping the field's current value when there are no extras or no such string.
 */
package com.net.camera.ui.result

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AiVideoResultActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(t:  Any ) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject gets anything other than an
    // AiVideoResultActivity.
    val substitute = t as AiVideoResultActivity
    substitute.sourceId = substitute.getIntent().extras?.getString("sourceId",
        substitute.sourceId
        
        ) ?: substitute.sourceId
  }

}
