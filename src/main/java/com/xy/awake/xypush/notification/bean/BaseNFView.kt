/*
 * Defines the contract for a notification view built from an XyReCallMessage: subclasses show it
 * using a Context and later remove it.
 */
package com.xy.awake.xypush.notification.bean

import android.content.Context
import com.xy.awake.xypush.notification.XyReCallMessage

abstract class BaseNFView(var message: XyReCallMessage) {

    /**
     * Values here are shared by every subclass and instance. BaseNotificationNFView raises
     * NOTIFICATION_ID before each post and reads the channel IDs when building.
     */
    companion object {
        // 普通消息通知ID
        @Volatile
        var NOTIFICATION_ID = 980

        // 默认通知通道ID
        var CHANNEL_DEFAULT_ID = "recall_message"

        // 默认通知通道名称
        var CHANNEL_DEFAULT_NAME = "默认通知"

        // 消息通知通道ID
        var CHANNEL_MGS_ID = "recall_sys_msg"

        // 消息通知通道名称
        var CHANNEL_MSG_NAME = "消息通知"

        // 小米渠道：系统消息
        var CHANNEL_MGS_XIAOMI_SYS_ID = "106539"

        // 小米渠道：系统消息通道名称
        var CHANNEL_MSG_XIAOMI_SYS_NAME = "系统通知"

        // 小米渠道：即时消息
        var CHANNEL_MGS_XIAOMI_IM_ID = "106293"

        // 小米渠道：即时消息通道名称
        var CHANNEL_MSG_XIAOMI_IM_NAME = "即时消息"
    }

    /**
     * 展示通知View
     */
    abstract fun showNFView(context: Context)

    /**
     * 移除通知View
     */
    abstract fun dismissNFView()
}
