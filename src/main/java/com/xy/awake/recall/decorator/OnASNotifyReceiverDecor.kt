/*
 * Decorator around another OnNotifyReceiver that records a click tracking event and then forwards
 * each notification-open callback unchanged.
 */
package com.xy.awake.recall.decorator

import android.content.Context
import com.xy.awake.ext.debugLog
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.xypush.analysis.AnalysisEvent
import com.xy.rcdc.model.XYNotificationMessage

/**
 * 消息点击事件的分析包装器
 * 装饰模式
 */
class OnASNotifyReceiverDecor(var mOnNotifyReceiver: OnNotifyReceiver) : OnNotifyReceiver {

    /**
     * 基本事件打点
     */
    fun clickAnalysis(message: XYNotificationMessage?) {
        AnalysisEvent.clickTrackEvent(message)
    }

    override fun onNotifyMessageOpen(context: Context?, message: XYNotificationMessage?) {
        debugLog("onNotifyMessageOpen!")
        //打点事件
        clickAnalysis(message)
        // Tracking runs first, and the delegate receives the same context and message, nulls
        // included.
        mOnNotifyReceiver.onNotifyMessageOpen(context, message)
    }
}
