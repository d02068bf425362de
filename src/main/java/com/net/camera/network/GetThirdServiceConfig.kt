/*
 * Suspends while the API service from NetServiceManager runs its getThirdService request.
 */
package com.net.camera.network

import com.net.camera.manager.NetServiceManager

suspend fun getThirdServiceConfig() = NetServiceManager.getApiService().getThirdService()
