/*
 * Suspending call that sends one make number, keyed makeNo, to the service's art AI result
 * endpoint.
 */
package com.net.camera.network

import com.net.camera.bean.AIMarkResultBean
import com.net.camera.manager.NetServiceManager

suspend fun artImageAiMakeResult(makeNo: String): MBResponse<AIMarkResultBean> {
    return NetServiceManager.apiService.artImageAiMakeResult(HashMap<String, Any?>().apply { put("makeNo", makeNo) })
}
