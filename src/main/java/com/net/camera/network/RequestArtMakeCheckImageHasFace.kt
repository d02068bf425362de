/*
 * Suspending call that sends one image URL to the service's face check.
 */
package com.net.camera.network

import com.net.camera.bean.FaceCheckBean
import com.net.camera.manager.NetServiceManager

/*
图片检测 检测人脸
 */
suspend fun artMakeCheckImageHasFace(
    imageUrl: String
): MBResponse<FaceCheckBean> {
    // This key stays imageUrl, while the other art requests use sourceResourceUrl.
    return NetServiceManager.apiService.artMakeCheckImageHasFace(HashMap<String, Any?>().apply {
        put("imageUrl", imageUrl)
    })
}
