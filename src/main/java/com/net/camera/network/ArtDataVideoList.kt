/*
 * Builds a query map from the category and paging values, passes it to the API service's video
 * list call, and returns the response as is.
 */
package com.net.camera.network

import com.net.camera.bean.SourceListBean
import com.net.camera.manager.NetServiceManager

suspend fun getArtDataVideoList(categoryId: Int?, pageNum: Int, pageSize: Int): MBResponse<SourceListBean> {
    return NetServiceManager.apiService.getArtDataVideoList(HashMap<String, Any?>().apply {
        // A null categoryId is still added to the map, because HashMap accepts null values.
        put("artCategoryId", categoryId)
        put("pageNum", pageNum)
        put("pageSize", pageSize)
    })
}
