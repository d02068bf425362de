package com.xy.awake.recall

import com.xy.awake.rcdc.click.AfterClickUrlListener
import com.xy.awake.recall.base.OnNotifyReceiver

/**
 * Keeps the app's listeners for opened notifications and clicked links.
 */
object ReCallManager {
    private var afterClickUrlListener: AfterClickUrlListener? = null
    private var onNotifyReceiver: OnNotifyReceiver? = null

    fun getAfterClickUrlListener() = afterClickUrlListener

    fun setAfterClickUrlListener(listener: AfterClickUrlListener?) {
        afterClickUrlListener = listener
    }

    fun getOnNotifyReceiver() = onNotifyReceiver

    fun setOnNotifyReceiver(receiver: OnNotifyReceiver?) {
        onNotifyReceiver = receiver
    }
}
