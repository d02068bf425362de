package com.zalrotia.pay

import androidx.annotation.Keep

/**
 * The server's pre-pay answer: the order number, the string that starts the pay SDK (or the H5 pay
 * page), whether the H5 flow is used, and the Referer that page needs.
 */
@Keep
class PrePayResult {
    var outTradeNo: String? = null
    var prePayStr: String? = null
    var httpExeFlag: Int = 0
    var httpReferer: String? = null
    /** 1: the order is already paid, so no payment starts. */
    var successFlag: Int = 0
}
