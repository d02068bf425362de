package com.net.camera.network

import com.net.camera.manager.NetServiceManager

/**
 * 获取微信配置
 */
suspend fun getWechatConfig() = NetServiceManager.getApiService().getWechatConfig()
