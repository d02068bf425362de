package com.xy.push.interfaces

import android.content.Context
import com.xy.rcdc.consts.MESSAGE_TYPE

/**
 * Gets a vendor pass-through message as the vendor SDK delivered it.
 */
interface OnPushMessageReceiver {
    fun onMessage(context: Context?, messageType: MESSAGE_TYPE, message: Any?)
}
