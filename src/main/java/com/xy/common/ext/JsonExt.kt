package com.xy.common.ext

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

/**
 * 对象转JSON字符串, null 仍为 null
 */
fun Any?.toJsonString(): String? = this?.let { JSON.toJSONString(it) }

/**
 * JSON字符串转 JSONObject, 不是JSON对象时为 null
 */
fun String?.toJsonObjectOrNull(): JSONObject? =
    if (isNullOrBlank()) null else runCatching { JSON.parseObject(this) }.getOrNull()
