package com.net.camera.network

import com.net.camera.manager.NetServiceManager

/**
 * 获取启动跳转配置
 */
suspend fun startJump(map: HashMap<String, String?>) =
    NetServiceManager.getApiService().startJump(map)
