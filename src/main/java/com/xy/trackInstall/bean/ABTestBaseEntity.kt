package com.xy.trackInstall.bean

import androidx.annotation.Keep

/**
 * AB 实验分组数据: 实验id、隔离id与每个实验的分组
 */
@Keep
open class ABTestBaseEntity {
    var code: Int = 0
    var expId: String? = null
    var isolId: String? = null
    var data: HashMap<String, ABTestBaseChildDataEntity>? = null

    override fun toString() = "ABTestBaseEntity(code=$code, expId=$expId, isolId=$isolId, data=$data)"
}
