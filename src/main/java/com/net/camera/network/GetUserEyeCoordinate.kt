/*
 * Puts the image URL under the "imageUrl" key and returns the API's EyeCheckBean response.
 */
package com.net.camera.network

import com.net.camera.bean.EyeCheckBean
import com.net.camera.manager.NetServiceManager

/**
 * 获取人眼坐标
 */
suspend fun getUserEyeCoordinate(imageUrl: String): MBResponse<EyeCheckBean> {
    val param = HashMap<String, Any>()
    param["imageUrl"] = imageUrl
    return NetServiceManager.getApiService().getUserEyeCoordinate(param)
}
