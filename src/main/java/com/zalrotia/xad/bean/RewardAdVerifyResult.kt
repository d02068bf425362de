package com.zalrotia.xad.bean

import androidx.annotation.Keep

/**
 * What the ad SDK reports when a reward ad ends, passed to the server to verify the reward.
 */
@Keep
class RewardAdVerifyResult(
    var transId: String? = null,
    var extra: String? = null,
    var adPlatform: String? = null,
    var errorCode: Int = 0,
    var errorMsg: String? = null,
    var eventCode: String? = null
)
