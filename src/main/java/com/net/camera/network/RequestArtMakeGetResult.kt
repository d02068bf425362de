/*
 * Suspending call that wraps one make number, keyed makeNo, in a map and returns the service's art
 * result response.
 */
package com.net.camera.network

import com.net.camera.bean.FaceReplaceAiResultBean
import com.net.camera.manager.NetServiceManager

suspend fun artMakeGetResult(makeNo: String): MBResponse<FaceReplaceAiResultBean> {
    return NetServiceManager.apiService.artMakeGetResult(HashMap<String, Any?>().apply {
        put("makeNo", makeNo)
    })
}
