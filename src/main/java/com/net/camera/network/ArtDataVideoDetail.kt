/*
 * Suspends while NetServiceManager.apiService fetches the video detail for the given id, and
 * returns its MBResponse unchanged.
 */
package com.net.camera.network

import com.net.camera.bean.SourceBean
import com.net.camera.manager.NetServiceManager

suspend fun getArtDataVideoDetail(id: String): MBResponse<SourceBean> {
    return NetServiceManager.apiService.getArtDataVideoDetail(id)
}
