/*
 * Host-supplied hooks for the user id, router navigation and login jumps.
 */
package com.cyvozo.manager

interface XThemeProxy {
    val userId: String?
    fun navigationRouter(url: String?, callback: ((Boolean, Any?) -> Unit)? = null)
    fun jumpRouterLogin(callback: ((Boolean, Any?) -> Unit)? = null)
}
