/*
 * Key-value storage on SharedPreferences, with one preferences file per name. The companion map
 * hands out one instance per name, so every user of a name shares it. The preferences open lazily
 * at first use, and XBaseConfig.application must be set by then or an IllegalStateException is
 * thrown.
 */
package com.xy.common.dataStore

import android.content.Context
import android.content.SharedPreferences
import com.xy.common.base.XBaseConfig

/**
 * 本地键值存储: 每个名字一个存储文件, 值在应用重启后仍在
 */
class CacheStore private constructor(val name: String) {

    private val sp: SharedPreferences by lazy {
        val app = XBaseConfig.application ?: throw IllegalStateException("XBaseConfig.application is not set")
        app.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun write(key: String, value: Any?) {
        val editor = sp.edit()
        // A null value removes the key. Double and any other type are saved as strings, so
        // readFloat of a saved Double gives the default while readString gives its text.
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putString(key, value.toString())
            else -> editor.putString(key, value.toString())
        }
        // apply() updates memory at once and writes the file in the background.
        editor.apply()
    }

    /**
     * Any stored type comes back as its text, e.g. Int 3 as "3".
     */
    fun readString(key: String, defaultValue: String? = null): String? = sp.all[key]?.toString() ?: defaultValue

    fun readBool(key: String, defaultValue: Boolean = false): Boolean =
        when (val value = sp.all[key]) {
            is Boolean -> value
            is String -> value.toBoolean()
            else -> defaultValue
        }

    /**
     * A stored Long is narrowed: 5000000000 reads back as 705032704.
     */
    fun readInt(key: String, defaultValue: Int = 0): Int = (sp.all[key] as? Number)?.toInt() ?: defaultValue

    fun readLong(key: String, defaultValue: Long = 0L): Long = (sp.all[key] as? Number)?.toLong() ?: defaultValue

    fun readFloat(key: String, defaultValue: Float = 0f): Float = (sp.all[key] as? Number)?.toFloat() ?: defaultValue

    fun containsKey(key: String): Boolean = sp.contains(key)

    fun removeValueForKey(key: String) {
        sp.edit().remove(key).apply()
    }

    fun clearAll() {
        sp.edit().clear().apply()
    }

    companion object {
        private val stores = HashMap<String, CacheStore>()

        @JvmStatic
        @Synchronized
        fun getCacheStoreWithKey(name: String): CacheStore = stores.getOrPut(name) { CacheStore(name) }

        @JvmStatic
        fun createCache(name: String): CacheStore = getCacheStoreWithKey(name)
    }
}
