/*
 * Turns a LiveEventBusKey into a LiveEventBus channel named after the enum constant, with typed
 * shortcuts for common payloads.
 */
package com.net.camera.ext

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 * The payload type is not checked; whatever the caller picks for T is used.
 */
fun <T> LiveEventBusKey.get(): Observable<T> = LiveEventBus.get<T>(name)

fun LiveEventBusKey.getString(): Observable<String> = get()

fun LiveEventBusKey.getInt(): Observable<Int> = get()

fun LiveEventBusKey.getBoolean(): Observable<Boolean> = get()

@JvmName("getBooleanOf")
fun getBoolean(key: LiveEventBusKey) = key.getBoolean()
