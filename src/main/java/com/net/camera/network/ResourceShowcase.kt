package com.net.camera.network

import com.net.camera.manager.NetServiceManager

/**
 * xtheme信息流
 *
 * @param pageCode 页面编码
 */
suspend fun resourceShowcase(pageCode: String) =
    NetServiceManager.getApiService().resourceShowcase(pageCode)
