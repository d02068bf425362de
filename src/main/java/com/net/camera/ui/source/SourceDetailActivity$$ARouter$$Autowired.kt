package com.net.camera.ui.source

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter injector for SourceDetailActivity's @Autowired fields, in the form of the hand-kept ones
 * beside it. A field keeps its value when the extras lack its key.
 */
class `SourceDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as SourceDetailActivity
        val extras = substitute.intent.extras
        substitute.sourceId = extras?.getString("sourceId", substitute.sourceId) ?: substitute.sourceId
        substitute.sourceCoverImage =
            extras?.getString("sourceCoverImage", substitute.sourceCoverImage) ?: substitute.sourceCoverImage
        substitute.trackFrom = extras?.getString("trackFrom", substitute.trackFrom) ?: substitute.trackFrom
    }
}
