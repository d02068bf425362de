package com.net.camera.network

import com.net.camera.manager.NetServiceManager

/**
 * 获取用户信息
 */
suspend fun getUserInfo() = NetServiceManager.getApiService().getUserInfo()
