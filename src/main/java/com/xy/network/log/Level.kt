/*
 * LoggingInterceptor tests levels by equality: HEADERS adds headers, BODY adds bodies.
 */
package com.xy.network.log

/**
 * 请求日志的详细程度
 */
enum class Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
