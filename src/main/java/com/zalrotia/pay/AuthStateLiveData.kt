/*
 * Process-wide holder of the latest AuthMsg. setAuthState wraps a state and a payload and hands
 * them to LiveData.postValue, so it can be called from any thread.
 */
package com.zalrotia.pay

import androidx.lifecycle.LiveData

object AuthStateLiveData : LiveData<AuthMsg>() {
    fun setAuthState(state: AuthState, message: Any? = null) {
        val authMsg = AuthMsg()
        authMsg.authState = state
        authMsg.msg = message
        super.postValue(authMsg)
    }
}
