/*
 * Forwards a page code to the API service's function config call and returns the switch-config
 * response without changes.
 */
package com.net.camera.network

import com.net.camera.bean.FunctionSwitchConfigBean
import com.net.camera.manager.NetServiceManager

suspend fun getFunctionConfigInfo(pageCode: String): MBResponse<FunctionSwitchConfigBean> {
    return NetServiceManager.apiService.getFunctionConfigInfo(pageCode)
}
