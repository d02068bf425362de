/*
 * Takes no arguments and fetches the global config through the API service's getConfigInfo call.
 */
package com.net.camera.network

import com.net.camera.bean.SysConfigBean
import com.net.camera.manager.NetServiceManager

suspend fun getGlobalConfigInfo(): MBResponse<SysConfigBean> {
    return NetServiceManager.apiService.getConfigInfo()
}
