/*
 * Small helpers: one runs a block and returns its exception or null, the other compares two values
 * by their JSON text.
 */
package com.cyvozo.ext

import com.xy.common.ext.toJsonString

/**
 * 捕获异常
 */
inline fun Any?.catchBlock(block: () -> Unit): Exception? {
    return try {
        block.invoke()
        null
    } catch (e: Exception) {
        e.printStackTrace()
        e
    }
}

/**
 * 对比json是否相等
 */
fun Any?.jsonEqual(other: Any? = null): Boolean {
    return try {
        this.toJsonString() == other?.toJsonString()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
