package com.xy.awake.recall.net.bean

/**
 * The push server's reply.
 */
open class CommonResponse {
    var code: Int = 0
    var msg: String? = null
}
