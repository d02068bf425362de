package com.xy.push.interfaces

import android.content.Context
import com.xy.rcdc.model.XYMessage

/**
 * Gets a vendor pass-through message converted to XYMessage.
 */
interface OnXYPushMessageReceiver {
    fun onMessage(context: Context?, message: XYMessage?)
}
