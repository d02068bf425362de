/*
 * Suspending wrapper that calls apiService.userLoginOut with no arguments.
 */
package com.net.camera.network

import com.net.camera.manager.NetServiceManager

suspend fun userLoginOutCall() = NetServiceManager.apiService.userLoginOut()
