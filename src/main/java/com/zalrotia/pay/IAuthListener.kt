/*
 * Base callback for authorization flows. Each open method logs its event and posts the matching
 * AuthState, with an optional payload, to AuthStateLiveData. A subclass that overrides a method
 * without calling super stops that state from reaching observers.
 */
package com.zalrotia.pay

import com.zalrotia.pay.ext.debugLog

abstract class IAuthListener {

    open fun authSuccess(result: String? = null) {
        debugLog("aliAuth : authSuccess = $result")
        AuthStateLiveData.setAuthState(AuthState.AUTH_SUCCESS, result)
    }

    open fun authFail(msg: String? = null) {
        debugLog("aliAuth : authFail = $msg")
        AuthStateLiveData.setAuthState(AuthState.AUTH_FAIL, msg)
    }

    open fun authResult(result: Boolean) {
        debugLog("aliAuth : 授权结果 =  $result")
        // The Boolean itself becomes the payload, so observers must cast msg to Boolean for
        // AUTH_RESULT.
        AuthStateLiveData.setAuthState(AuthState.AUTH_RESULT, result)
    }

    open fun authError(throwable: Throwable) {
        debugLog("aliAuth : authError = $throwable")
        AuthStateLiveData.setAuthState(AuthState.AUTH_ERROR, throwable)
    }

    open fun authCancel(msg: String? = null) {
        debugLog("aliAuth : authCancel")
        // msg is neither logged nor passed on, so observers see AUTH_CANCEL with a null payload.
        AuthStateLiveData.setAuthState(AuthState.AUTH_CANCEL)
    }

    /**
     * 结果查询中
     */
    open fun checkResulting() {
        debugLog("aliAuth : checkResulting")
        AuthStateLiveData.setAuthState(AuthState.CHECK_RESULTING)
    }

    /**
     * 唤醒平台
     * plat :支付平台
     */
    open fun awakenPlat(plat: Int, awakenState: Boolean) {
        // A plat of 1 is logged as WeChat and any other value as Alipay. awakenState is only
        // logged, and the posted AWAKEN_PLAT carries no payload.
        debugLog("plat : ${if (plat == 1) "微信" else "支付宝"} , awakenState = $awakenState")
        AuthStateLiveData.setAuthState(AuthState.AWAKEN_PLAT)
    }
}
