/*
 * Suspending wrapper that forwards the params map unchanged to apiService.startUp.
 */
package com.net.camera.network

import com.net.camera.manager.NetServiceManager

suspend fun startUpCall(params:HashMap<String,String>) = NetServiceManager.apiService.startUp(params)
