/*
 * Failure handler that ignores its scope and throwable and reports "business" to the optional
 * callback.
 */
package com.net.camera.manager

import kotlinx.coroutines.CoroutineScope

class TabListFailureHandler(private val callback:((type: String) -> Unit)? = null) {

    operator fun invoke(scope: CoroutineScope, it: Throwable) {
        callback?.invoke("business")
    }
}
