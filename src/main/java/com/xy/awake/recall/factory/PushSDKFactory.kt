/*
 * Creates a push SDK reflectively by loading the class named by the SDK_FACTORY entry and calling
 * its public no-argument constructor, returning the instance only when it extends IPushSDK and
 * null otherwise.
 */
package com.xy.awake.recall.factory

import com.xy.awake.ext.debugLog
import com.xy.awake.ext.errorLog
import com.xy.awake.recall.base.IPushSDK
import com.xy.awake.recall.consts.SDK_FACTORY
import com.xy.rcdc.exception.CatchExceptionManager

/**
 * 推送SDK的工厂
 * 使用反射的方式实例化推送SDK实现类
 */

internal object PushSDKFactory {
    /**
     * 实例化推送SDK
     */
    internal fun createPushSDK(sdkFactory: SDK_FACTORY): IPushSDK? {
        try {
            val pushSDK: Any =
                Class.forName(sdkFactory.getSdkName()).getConstructor()
                    .newInstance()
            // A class that loads but does not extend IPushSDK falls through to the failure log and
            // null.
            if (pushSDK is IPushSDK) {
                debugLog("创建 ${pushSDK.javaClass.simpleName} 成功")
                return pushSDK
            }

        } catch (e: Exception) {
            // Missing classes, missing no-arg constructors and constructor failures are passed to
            // CatchExceptionManager, then logged; if it does not rethrow, null is returned.
            CatchExceptionManager.throwException(e)
            errorLog(e)
        }
        debugLog("创建 ${sdkFactory.getSdkName()} 失败")

        return null
    }
}
