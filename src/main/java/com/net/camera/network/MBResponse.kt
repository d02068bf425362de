/*
 * Generic response wrapper where success means code equals 1. The default 99999 reads as failure.
 */
package com.net.camera.network

import androidx.annotation.Keep

@Keep
class MBResponse<T : Any> {
    val isSuccess: Boolean
        get() = code == 1
    var code = 99999
    var data: T? = null
    var message: String? = null
    override fun toString(): String {
        return "BaseResponse(code=$code, data=$data, message='$message')"
    }
}
