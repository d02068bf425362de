/*
 * Exception carrying an optional code, message, cause, handled flag and a mutable response
 * payload.
 */
package com.net.camera.network

import androidx.annotation.Keep

@Keep
data class ResponseThrowable(
    var code: Int? = null,
    var msg: String? = null,
    var handlered: Boolean = false,
    var e: Throwable? = null
) : Exception(msg,e) {
    var response:Any?=null
}
