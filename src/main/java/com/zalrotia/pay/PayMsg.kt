/*
 * Pairs a PayState with an optional payload. payState must be set before toString is called.
 */
package com.zalrotia.pay

class PayMsg {
    lateinit var payState: PayState
    var msg: Any? = null
    override fun toString(): String {
        return "payState = ${payState.desc} , msg = $msg"
    }
}
