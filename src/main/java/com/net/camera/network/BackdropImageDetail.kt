/*
 * Passes artDataId straight to the API service's backdrop detail call and returns its response
 * unchanged.
 */
package com.net.camera.network

import com.net.camera.bean.BackdropListBean
import com.net.camera.manager.NetServiceManager

suspend fun getBackdropImageDetail(artDataId: String): MBResponse<BackdropListBean> {
    return NetServiceManager.apiService.getBackdropImageDetail(artDataId)
}
