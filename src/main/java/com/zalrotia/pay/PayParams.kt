package com.zalrotia.pay

import androidx.annotation.Keep

/**
 * The pay request that a web page hands over, kept whole as it is sent on to the pre-pay request;
 * payType 1 is WeChat, 2 is Alipay.
 */
@Keep
class PayParams : HashMap<String, Any?>() {
    val payType: Int
        get() = (this["payType"] as? Number)?.toInt() ?: this["payType"]?.toString()?.toIntOrNull() ?: 0
}
