/*
 * Suspending call that sends an integer art ID and a list of face items to the service's video
 * face replace endpoint.
 */
package com.net.camera.network

import com.net.camera.bean.AiReplaceItemDto
import com.net.camera.bean.FaceReplaceResultBean
import com.net.camera.manager.NetServiceManager

suspend fun artMakeVideFaceReplace(
    artDataId: Int,
    faceItems: List<AiReplaceItemDto>
): MBResponse<FaceReplaceResultBean> {
    return NetServiceManager.apiService.artMakeVideFaceReplace(HashMap<String, Any?>().apply {
        put("artDataId", artDataId)
        // The whole list is stored as one map value under aiReplaceItemDtoList.
        put("aiReplaceItemDtoList", faceItems)
    })
}
