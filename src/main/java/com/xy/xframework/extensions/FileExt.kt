/*
 * True only for a non-blank path whose file or directory exists.
 */
package com.xy.xframework.extensions

import java.io.File

fun String?.fileExists() = !isNullOrBlank() && File(this).exists()
