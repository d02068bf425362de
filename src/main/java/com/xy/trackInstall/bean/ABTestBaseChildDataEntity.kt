package com.xy.trackInstall.bean

import androidx.annotation.Keep

/**
 * 一个实验的分组
 */
@Keep
open class ABTestBaseChildDataEntity {
    var exp_key: String? = null
    var group_id: String? = null

    override fun toString() = "ABTestBaseChildDataEntity(exp_key=$exp_key, group_id=$group_id)"
}
