package com.zalrotia.xad.bean

/** What a watched reward ad reports, for the server to verify (Request.adComplete). */
class RewardAdVerifyResult(
    var transId: String? = null,
    var extra: String? = null,
    var adPlatform: String? = null,
    var errorCode: Int = 0,
    var errorMsg: String? = null,
    var eventCode: String? = null
)
