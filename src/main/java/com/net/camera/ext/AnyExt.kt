/*
 * Two helpers: one runs a block and hands back any thrown Exception instead of propagating it, the
 * other compares two values by their JSON text.
 */
package com.net.camera.ext

import com.xy.common.ext.toJsonString

inline fun Any?.catchBlock(block: () -> Unit): Exception? {
    return try {
        block.invoke()
        null
    } catch (e: Exception) {
        e.printStackTrace()
        e
    }
}

fun Any?.jsonEqual(other: Any? = null): Boolean {
    return try {
        toJsonString() == other?.toJsonString()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
