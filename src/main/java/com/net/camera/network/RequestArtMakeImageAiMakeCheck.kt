/*
 * Builds an eight-entry request map from the caller's parameters and forwards it as a suspending
 * call to the service's AI make check.
 */
package com.net.camera.network

import com.net.camera.bean.FaceReplaceCheckBean
import com.net.camera.manager.NetServiceManager

suspend fun artMakeImageAiMakeCheck(
    age: String,
    gender: String,
    artDataId: String,
    artType: String,
    imageUrl: String,
    bizParam: String,
    chooseDataId: String,
    position: String
): MBResponse<FaceReplaceCheckBean> {
    return NetServiceManager.apiService.artMakeImageAiMakeCheck(HashMap<String, Any?>().apply {
        put("age", age)
        put("gender", gender)
        put("artDataId", artDataId)
        put("artType", artType)
        // The image URL goes under sourceResourceUrl.
        put("sourceResourceUrl", imageUrl)
        put("bizParam", bizParam)
        put("chooseDataId", chooseDataId)
        // position is the only key this check adds to the seven that artImageAiMaking sends.
        put("position", position)
    })
}
