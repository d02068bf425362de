/*
 * Process-wide channel for payment events. setPayState wraps a state and a payload in a PayMsg and
 * hands it to postValue.
 */
package com.zalrotia.pay

import com.xy.xframework.command.SingleLiveEvent

object PayStateLiveData : SingleLiveEvent<PayMsg>() {

    fun setPayState(state: PayState, message: Any? = null) {
        val authMsg = PayMsg()
        authMsg.payState = state
        authMsg.msg = message
        super.postValue(authMsg)
    }

}
