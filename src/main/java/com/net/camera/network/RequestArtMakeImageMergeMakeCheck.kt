/*
 * Suspending call that sends only art ID and art type, with no image URL, to the service's merge
 * check endpoint.
 */
package com.net.camera.network

import com.net.camera.bean.FaceReplaceCheckBean
import com.net.camera.manager.NetServiceManager

suspend fun artMakeImageMergeMakeCheck(
    artDataId: String,
    artType: String,
): MBResponse<FaceReplaceCheckBean> {
    return NetServiceManager.apiService.artMakeImageMergeMakeCheck(HashMap<String, Any?>().apply {
        put("artDataId", artDataId)
        put("artType", artType)
    })
}
