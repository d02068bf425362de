/*
 * Suspending wrapper that passes the caller's map unchanged to the shared API service's reward-ad
 * call.
 */
package com.net.camera.network

import com.net.camera.bean.OrderPreBean
import com.net.camera.manager.NetServiceManager

suspend fun adRequestForReward(map: HashMap<String, String?>): MBResponse<OrderPreBean> {
    return NetServiceManager.apiService.adRequestForReward(map)
}
