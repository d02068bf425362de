package com.xy.rcdc.convert

import com.alibaba.fastjson.JSON
import com.xy.rcdc.model.XYNotificationMessage

/**
 * Turns one vendor's message into the SDK's model; null when the message is not of that vendor's
 * kind.
 */
abstract class BaseCvter<T>(protected val raw: Any?) {
    abstract fun getMessage(): T?

    /**
     * Reads a getter of a vendor class that is only known by name (Huawei, OPPO).
     */
    protected fun read(getter: String): String? = try {
        raw?.javaClass?.getMethod(getter)?.invoke(raw)?.toString()
    } catch (e: NoSuchMethodException) {
        null
    }

    /**
     * Notification payloads carry the custom part as JSON.
     */
    protected fun parseNotification(json: String?): XYNotificationMessage? =
        if (json.isNullOrBlank()) null else JSON.parseObject(json, XYNotificationMessage::class.java)

    override fun toString(): String = "${javaClass.simpleName}($raw)"
}
