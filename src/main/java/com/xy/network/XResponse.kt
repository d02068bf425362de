/*
 * code starts at 99999, so a response without a code field counts as a failure.
 */
package com.xy.network

import androidx.annotation.Keep

/**
 * 接口的统一返回: code 为1时成功
 */
@Keep
open class XResponse<T> {
    val isSuccess: Boolean
        get() = code == 1
    var code = 99999
    var data: T? = null
    var message: String? = null

    override fun toString(): String {
        return "XResponse(code=$code, data=$data, message='$message')"
    }
}
