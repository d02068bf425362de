/*
 * Asks the API service for the categories under a page code and returns its list response
 * unchanged.
 */
package com.net.camera.network

import com.net.camera.bean.CategoryBean
import com.net.camera.manager.NetServiceManager

suspend fun getCategoryListByPageCode(pageCode: String): MBResponse<List<CategoryBean>> {
    return NetServiceManager.apiService.getCategoryListByPageCode(pageCode)
}
