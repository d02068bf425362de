package com.zalrotia.xad.bean

import androidx.annotation.Keep

/**
 * The server's answer to a finished reward ad: the order it rewarded (null data means no reward).
 */
@Keep
class GainRewardBean {
    var outTradeNo: String? = null
}
