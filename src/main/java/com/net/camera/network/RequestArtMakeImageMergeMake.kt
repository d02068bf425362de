/*
 * Suspending call that sends art ID, art type and source URL in a three-entry map to the service's
 * image merge endpoint.
 */
package com.net.camera.network

import com.net.camera.bean.BackdropCheckBean
import com.net.camera.manager.NetServiceManager

suspend fun artMakeImageMergeMake(
    artDataId: String,
    artType: String,
    sourceResourceUrl: String,
): MBResponse<BackdropCheckBean> {
    return NetServiceManager.apiService.artMakeImageMergeMake(HashMap<String, Any?>().apply {
        put("artDataId", artDataId)
        put("artType", artType)
        put("sourceResourceUrl", sourceResourceUrl)
    })
}
