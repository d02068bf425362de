package com.xy.awake.recall.base

import com.xy.rcdc.consts.MESSAGE_TYPE

/**
 * Takes the vendor messages and tokens handed on by the vendor receivers.
 */
interface IPushManager {
    fun onMessage(messageType: MESSAGE_TYPE, message: Any?)

    fun uploadToken(messageType: MESSAGE_TYPE, token: String?)
}
