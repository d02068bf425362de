/*
 * Pairs an AuthState with an optional payload. authState must be set before toString is called.
 */
package com.zalrotia.pay

class AuthMsg {
    lateinit var authState: AuthState
    var msg: Any? = null
    override fun toString(): String {
        return "authState = ${authState.desc} , msg = $msg"
    }

}
