/*
 * One experiment's entry in the A/B answer's data map: its key and the user's group id.
 */
package com.xy.trackInstall.bean

open class ABTestBaseChildDataEntity {
    var exp_key: String? = null
    var group_id: String? = null

    override fun toString(): String = "ABTestBaseChildDataEntity(exp_key=$exp_key, group_id=$group_id)"
}
