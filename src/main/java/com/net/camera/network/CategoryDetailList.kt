/*
 * Forwards a category id to the API service and returns its single-CategoryBean response
 * unchanged.
 */
package com.net.camera.network

import com.net.camera.bean.CategoryBean
import com.net.camera.manager.NetServiceManager

suspend fun getCategoryDetailList(categoryId: String): MBResponse<CategoryBean> {
    return NetServiceManager.apiService.getCategoryDetailList(categoryId)
}
