/*
 * Device facts read on demand from Build, Settings and TelephonyManager. The fallback unique id
 * lives in its own preferences file, separate from CacheStore, and is created once and then reused
 * across restarts.
 */
package com.xy.common.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.xy.common.base.XBaseConfig
import java.util.UUID

/**
 * 设备信息: 系统、机型与设备标识。设备唯一id首次生成后保存在本地, 之后不变
 */
@SuppressLint("HardwareIds")
object DeviceInfo {

    private const val STORE = "xy_device_info"
    private const val KEY_UNIQUE_ID = "device_unique_id"

    /** 广告标识(OAID), 由接入的标识SDK写入, 没有时为空 */
    var oaid: String = ""

    val osVersion: String
        /**
         * Each JvmName keeps the property getter from clashing with the explicit getter function
         * of the same JVM name below.
         */
        @JvmName("osVersionValue") get() = Build.VERSION.RELEASE ?: ""

    val model: String
        @JvmName("modelValue") get() = Build.MODEL ?: ""

    val brand: String
        @JvmName("brandValue") get() = Build.BRAND ?: ""

    val esn: String = ""

    val androidId: String
        get() = XBaseConfig.application?.let {
            Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
        } ?: ""

    /** 设备id: Android ID, 取不到时为本地保存的唯一id */
    val deviceId: String
        /**
         * If the Android ID is empty, the saved UUID is used instead. Without an application both
         * are missing, and the result is empty.
         */
        @JvmName("deviceIdValue") get() = androidId.ifEmpty { XBaseConfig.application?.let { getDeviceUniqueId(it) } ?: "" }

    fun getDeviceId(): String = deviceId

    fun getOsVersion(): String = osVersion

    fun getModel(): String = model

    fun getBrand(): String = brand

    fun getManufacturer(): String = Build.MANUFACTURER ?: ""

    fun getUserAgent(): String = System.getProperty("http.agent") ?: ""

    /**
     * Null when no application is set or the service is not a TelephonyManager.
     */
    fun getCarrier(): String? = XBaseConfig.application?.let {
        (it.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
    }

    /** 系统不再给应用硬件标识, 以下均为空 */
    fun getImei(): String = ""

    fun getMeid(): String = ""

    fun getMac(): String = ""

    fun getSerial(): String = ""

    /** 本机唯一id: 第一次调用时生成并保存 */
    @Synchronized
    fun getDeviceUniqueId(context: Context): String {
        // Synchronized so that two first calls in one process cannot create and save two different
        // UUIDs.
        val sp = context.getSharedPreferences(STORE, Context.MODE_PRIVATE)
        return sp.getString(KEY_UNIQUE_ID, null) ?: UUID.randomUUID().toString().also {
            sp.edit().putString(KEY_UNIQUE_ID, it).apply()
        }
    }
}
