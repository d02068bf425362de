package com.net.camera.network

import com.net.camera.manager.NetServiceManager

/**
 * 获取个人中心功能
 */
suspend fun getUserCenterFunc() = NetServiceManager.getApiService().getUserCenterFunc()
