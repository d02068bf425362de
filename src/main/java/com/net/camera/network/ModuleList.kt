/*
 * Puts the page code and type into a fastjson JSONObject, sends that object to the API service's
 * module list call, and returns its response.
 */
package com.net.camera.network

import com.alibaba.fastjson.JSONObject
import com.net.camera.bean.ModuleData
import com.net.camera.manager.NetServiceManager

suspend fun getModuleList(pageCode: String, type: String): MBResponse<ModuleData> {
    val json = JSONObject().apply {
        put("pageCode", pageCode)
        put("type", type)
    }
    return NetServiceManager.apiService.getAppModuleList(json)
}
