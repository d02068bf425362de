package com.net.camera.manager

/**
 * Handler passed to requestTabList that ignores the incoming string and always reports "business"
 * to the optional callback.
 */
class StartUpCallbackHandler(private val callback:((type: String) -> Unit)? = null) : (String) -> Unit {

    override operator fun invoke(it: String) {
        callback?.invoke("business")
    }
}
