/*
 * Lists the authorization stages posted to AuthStateLiveData, each with a Chinese description.
 */
package com.zalrotia.pay

enum class AuthState(var desc: String) {
    AUTH_SUCCESS("授权成功"),
    AUTH_FAIL("授权失败"),
    AUTH_ERROR("授权错误"),
    AUTH_CANCEL("授权取消"),
    AWAKEN_PLAT("唤醒平台"),
    CHECK_RESULTING("查询结果中"),
    AUTH_RESULT("支付结果")
}
