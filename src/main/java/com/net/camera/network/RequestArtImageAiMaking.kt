/*
 * Builds a seven-entry request map from the caller's AI art parameters and forwards it to the
 * service as a suspending call.
 */
package com.net.camera.network

import com.net.camera.bean.AIMarkingBean
import com.net.camera.manager.NetServiceManager

suspend fun artImageAiMaking(
    age: String,
    gender: String,
    artDataId: String,
    artType: String,
    bizParam: String,
    imageUrl: String,
    chooseDataId: String
): MBResponse<AIMarkingBean> {
    return NetServiceManager.apiService.artImageAiMaking(HashMap<String, Any?>().apply {
        put("age", age)
        put("gender", gender)
        put("artDataId", artDataId)
        put("artType", artType)
        put("bizParam", bizParam)
        // The image URL is sent under the key sourceResourceUrl, not imageUrl.
        put("sourceResourceUrl", imageUrl)
        put("chooseDataId", chooseDataId)
    })
}
