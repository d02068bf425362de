/*
 * Mutable data holder whose properties are all nullable and start as null: flags, identifiers,
 * timestamps, nine generic string parameters and a nested list of IntroduceItemBean entries.
 */
package com.net.camera.bean

/**
 * 导入bean
 */
class IntroduceBean {
    var adFlag: String? = null
    var adNumDay: String? = null
    var artDataId: String? = null
    var artFeeConfigId: Int? = null
    var artType: String? = null
    var createBy: String? = null
    var createTime: String? = null
    var feeFlag: String? = null
    var id: Long? = null
    /**
     * Null and an empty list are separate states here, and nothing in this class converts one into
     * the other.
     */
    var itemList: List<IntroduceItemBean>? = null
    var param1: String? = null
    var param2: String? = null
    var param3: String? = null
    var param4: String? = null
    var param5: String? = null
    var param6: String? = null
    var param7: String? = null
    var param8: String? = null
    var param9: String? = null


}
