package com.zalrotia.xad.bean

/** The reward the server granted for a verified reward ad (api/order/adComplete). */
class GainRewardBean {
    var transId: String? = null
    var rewardNum: Int = 0
    var extra: String? = null
}
