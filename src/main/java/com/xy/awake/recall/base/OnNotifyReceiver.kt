package com.xy.awake.recall.base

import android.content.Context
import com.xy.rcdc.model.XYNotificationMessage

interface OnNotifyReceiver {
    fun onNotifyMessageOpen(context: Context?, message: XYNotificationMessage?)
}
