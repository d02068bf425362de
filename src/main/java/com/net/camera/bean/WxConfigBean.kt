/*
 * Immutable holder for an appId and appSecret, both null by default.
 */
package com.net.camera.bean

data class WxConfigBean(
    val appId: String? = null,
    val appSecret: String? = null
)
