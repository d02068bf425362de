/*
 * Wraps PayManager's API service in thin suspend calls: the pay parameters are wrapped in a JSON
 * object, and the result map is copied into a HashMap with nullable values before it is sent.
 */
package com.zalrotia.pay

import com.alibaba.fastjson.JSONObject
import com.xy.network.XResponse

/** The pay server's calls, on the PayApi that PayManager.initPay builds. */
internal suspend fun prePayAction(params: PayParams): XResponse<PrePayResult> =
    PayManager.apiService.prePay(JSONObject(params))

internal suspend fun authAliLoginAction(authCode: String): XResponse<Boolean> =
    PayManager.apiService.authAliLogin(authCode)

internal suspend fun payResultAction(map: HashMap<String, String>): XResponse<Boolean> =
    PayManager.apiService.payResult(HashMap<String, String?>(map))
