package com.cyvozo.manager

/**
 * Result callback of the theme module's start-up requests: whether the request succeeded, and its
 * data (null on failure).
 */
typealias CallBack = (isSuccess: Boolean, data: Any?) -> Unit
