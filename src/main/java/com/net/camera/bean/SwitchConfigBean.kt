/*
 * Pairs a function name with a nullable status that defaults to zero.
 */
package com.net.camera.bean

data class SwitchConfigBean(
    var functionName: String,
    var status: Int? = 0
)
