/*
 * Forwards an art data id and an optional actionType to the API service and returns its list
 * response unchanged, passing a null actionType through as is.
 */
package com.net.camera.network

import com.net.camera.bean.BackdropListBean
import com.net.camera.manager.NetServiceManager

suspend fun getImagePreviousOrNextList(artDataId: String, actionType: Int?): MBResponse<List<BackdropListBean>> {
    return NetServiceManager.apiService.getImagePreviousOrNextList(artDataId, actionType)
}
