/*
 * Passes the caller's map, null values included, directly to the API's introduce call.
 */
package com.net.camera.network

import com.net.camera.manager.NetServiceManager

suspend fun introduce(map: HashMap<String, Any?>) = NetServiceManager.getApiService().introduce(map)
