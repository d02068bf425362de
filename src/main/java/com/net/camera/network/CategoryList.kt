/*
 * Requests the category list for a type string from the API service and returns its response
 * directly.
 */
package com.net.camera.network

import com.net.camera.bean.CategoryBean
import com.net.camera.manager.NetServiceManager

suspend fun getCategoryList(type: String): MBResponse<List<CategoryBean>> {
    return NetServiceManager.apiService.getCategoryList(type)
}
