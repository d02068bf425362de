package com.xy.push

import android.content.Context
import android.os.Build
import com.xy.awake.ext.debugLog
import com.xy.push.base.BasePushSDK
import com.xy.push.consts.SDK_TYPE
import com.xy.push.interfaces.OnRegisterListener
import com.xy.rcdc.exception.CatchExceptionManager

/**
 * Holds the vendor push SDK of this phone's maker, built from the class name in SDK_TYPE.
 */
object XYPushManager {
    private val pushSDKs = mutableMapOf<SDK_TYPE, BasePushSDK>()

    fun getPushSDK(type: SDK_TYPE): BasePushSDK? = pushSDKs[type]

    /**
     * Picks the vendor from Build.MANUFACTURER; other makers get no vendor SDK.
     */
    fun sdkTypeOf(manufacturer: String = Build.MANUFACTURER): SDK_TYPE? = when (manufacturer.lowercase()) {
        "xiaomi", "redmi" -> SDK_TYPE.XIAOMI
        "huawei", "honor" -> SDK_TYPE.HUAWEI
        "oppo", "realme", "oneplus" -> SDK_TYPE.OPPO
        "vivo" -> SDK_TYPE.VIVO
        else -> null
    }

    fun initSdk(context: Context, listener: OnRegisterListener?) {
        val type = sdkTypeOf() ?: return
        try {
            val sdk = Class.forName(type.sdkName).getConstructor().newInstance() as BasePushSDK
            sdk.mOnRegisterListener = listener
            pushSDKs[type] = sdk
            sdk.initSdk(context)
        } catch (e: Exception) {
            debugLog("创建 ${type.sdkName} 失败")
            CatchExceptionManager.throwException(e)
        }
    }
}
