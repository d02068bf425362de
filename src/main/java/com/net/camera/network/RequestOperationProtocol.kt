package com.net.camera.network

import com.net.camera.manager.NetServiceManager

// The second parameter of the API call is left at its default value
suspend fun requestOperationProtocol(url: String) =
    NetServiceManager.getApiService().requestOperationProtocol(url)
