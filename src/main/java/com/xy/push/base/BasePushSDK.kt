package com.xy.push.base

import android.content.Context
import com.xy.push.interfaces.OnPushMessageReceiver
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.interfaces.OnXYPushMessageReceiver

/**
 * A vendor push SDK. XYPushManager builds the one named by SDK_TYPE (by reflection, so it needs a
 * public no-arg constructor), and the vendor receivers look it up to hand on messages.
 */
abstract class BasePushSDK {
    var mToken: String? = null
    var mOnRegisterListener: OnRegisterListener? = null
    var onPushMessageReceiver: OnPushMessageReceiver? = null
    var onXYPushMessageReceiver: OnXYPushMessageReceiver? = null

    abstract fun initSdk(context: Context)
}
