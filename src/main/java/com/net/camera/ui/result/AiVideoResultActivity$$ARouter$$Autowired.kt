package com.net.camera.ui.result

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter injector for AiVideoResultActivity's @Autowired sourceId, in the form of the hand-kept
 * ones in ui/source. The field keeps its value when the extras lack the key.
 */
class `AiVideoResultActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AiVideoResultActivity
        substitute.sourceId = substitute.intent.extras?.getString("sourceId", substitute.sourceId) ?: substitute.sourceId
    }
}
