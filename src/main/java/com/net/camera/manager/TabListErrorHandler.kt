/*
 * Tab list error callback that still reports "business" to the optional callback, just as the
 * success handler does.
 */
package com.net.camera.manager

import com.net.camera.network.ResponseThrowable

class TabListErrorHandler(private val callback:((type: String) -> Unit)? = null) : (ResponseThrowable) -> Unit {

    override operator fun invoke(it: ResponseThrowable) {
        callback?.invoke("business")
    }
}
