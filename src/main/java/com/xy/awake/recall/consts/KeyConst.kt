package com.xy.awake.recall.consts

/**
 * The ids sent with the push token and the recall events.
 */
class KeyConst {
    var DEVICE_ID: String? = null
    var USER_ID: String? = null
    var DISTINCT_ID: String? = null
}
