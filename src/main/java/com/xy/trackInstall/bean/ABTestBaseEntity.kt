package com.xy.trackInstall.bean

/**
 * The A/B answer: the experiment and isolation ids, and the user's group per experiment key.
 */
open class ABTestBaseEntity {
    var code: Int = 0
    var msg: String? = null
    var expId: String? = null
    var isolId: String? = null
    var data: Map<String, ABTestBaseChildDataEntity>? = null

    override fun toString(): String = "ABTestBaseEntity(code=$code, expId=$expId, isolId=$isolId, data=$data)"
}
