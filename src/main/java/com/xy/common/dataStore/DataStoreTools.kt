/*
 * Property delegates that store a value in the CacheStore named storeName, under the given key or
 * else the property name. Each delegate resolves its store when constructed, but the preferences
 * open only at the first read or write.
 */
package com.xy.common.dataStore

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 属性委托: 属性的值保存在 CacheStore 里(键为 key, 没给时为属性名), 读取时没有存过就是默认值
 */
object DataStoreTools {

    /**
     * 以JSON保存的属性, typeReference 保留完整的泛型类型
     */
    class MMKVJsonProperty<T>(
        private val typeReference: TypeReference<T>,
        private val defaultValue: T,
        private val key: String? = null,
        storeName: String
    ) : ReadWriteProperty<Any?, T> {
        private val store = CacheStore.getCacheStoreWithKey(storeName)

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // No saved value gives the default, and so does JSON that fails to parse or parses to
            // null.
            val json = store.readString(key ?: property.name) ?: return defaultValue
            return runCatching { JSON.parseObject(json, typeReference) }.getOrNull() ?: defaultValue
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // Assigning null removes the key, so the next read returns the default again.
            store.write(key ?: property.name, value?.let { JSON.toJSONString(it) })
        }
    }

    /**
     * 普通值的属性: 字符串、布尔、数字直接保存, 其他对象以JSON保存
     */
    @Suppress("UNCHECKED_CAST")
    class MMKVCommonProperty<T>(
        private val defaultValue: T,
        private val key: String? = null,
        storeName: String
    ) : ReadWriteProperty<Any?, T> {
        private val store = CacheStore.getCacheStoreWithKey(storeName)

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val name = key ?: property.name
            if (!store.containsKey(name)) return defaultValue
            // The branch follows the type of defaultValue, not of the stored value. With default 0
            // and a stored String "7", readInt finds no Number and returns 0.
            return when (defaultValue) {
                is String -> store.readString(name, defaultValue)
                is Boolean -> store.readBool(name, defaultValue)
                is Int -> store.readInt(name, defaultValue)
                is Long -> store.readLong(name, defaultValue)
                is Float -> store.readFloat(name, defaultValue)
                is Double -> store.readString(name)?.toDoubleOrNull() ?: defaultValue
                // With a null default, the raw stored text is returned, whatever T is.
                null -> store.readString(name)
                else -> runCatching { JSON.parseObject(store.readString(name), (defaultValue as Any).javaClass) }.getOrNull() ?: defaultValue
            } as T
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val name = key ?: property.name
            when (value) {
                null, is String, is Boolean, is Int, is Long, is Float, is Double -> store.write(name, value)
                else -> store.write(name, JSON.toJSONString(value))
            }
        }
    }
}
