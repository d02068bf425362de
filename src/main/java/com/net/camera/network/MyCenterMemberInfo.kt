/*
 * Suspends for the API service's myCenterMemberInfo call and returns its result unchanged.
 */
package com.net.camera.network

import com.net.camera.manager.NetServiceManager

suspend fun myCenterMemberInfo() =
    NetServiceManager.getApiService().myCenterMemberInfo()
