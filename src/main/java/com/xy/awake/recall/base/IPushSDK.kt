/*
 * Base class for push SDK implementations, tying setup to the display of incoming messages.
 * initSdk stores the context and key set, registers four high-importance notification channels,
 * and requires an app key from the manifest meta-data, failing fast when it is absent. onMessage
 * then converts each raw payload to an XYMessage, asks NFViewFactory for a notification view and
 * shows it with the stored context. initSdk must run first, because until then mContext is null
 * and messages are dropped without notice.
 */
package com.xy.awake.recall.base

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.xy.awake.ext.infoLog
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.recall.utils.Utils
import com.xy.awake.xypush.notification.NFViewFactory
import com.xy.awake.xypush.notification.bean.BaseNFView
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.model.XYMessage

abstract class IPushSDK : IInItialize, IPushManager {
    var app_key: String? = ""
    var mContext: Context? = null
    /**
     * Set by initSdk and replaced by updateKeyConst, which subclasses may override to react to new
     * keys.
     */
    var keyConst: KeyConst? = null

    /**
     * 初始化推送处理Channel管道
     */
    private fun initNFChannel(context: Context) {
        // Notification channels exist only from Android O, so older devices skip the block
        // entirely; creating a channel whose id already exists does not raise its importance
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannel(
                    BaseNFView.CHANNEL_DEFAULT_ID,
                    BaseNFView.CHANNEL_DEFAULT_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
            )

            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannel(
                    BaseNFView.CHANNEL_MGS_ID,
                    BaseNFView.CHANNEL_MSG_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
            )

            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannel(
                    BaseNFView.CHANNEL_MGS_XIAOMI_SYS_ID,
                    BaseNFView.CHANNEL_MSG_XIAOMI_SYS_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
            )

            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannel(
                    BaseNFView.CHANNEL_MGS_XIAOMI_IM_ID,
                    BaseNFView.CHANNEL_MSG_XIAOMI_IM_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
    }


    open fun updateKeyConst(key: KeyConst) {
        this.keyConst = key
    }

    /**
     * 初始化SDK
     */
    override fun initSdk(context: Context, key: KeyConst) {
        this.mContext = context
        this.keyConst = key

        // 初始化消息管道
        initNFChannel(context)

        // 获取 app_key
        app_key = Utils.getMetaData(context, "JIUBA_APP_KEY")
        // A null or blank key throws Resources.NotFoundException, but only after the context, keys
        // and channels have already been set.
        if (app_key.isNullOrBlank()) {
            throw Resources.NotFoundException(
                "you have not set this nimbus APPKEY"
            )
        }

        infoLog("IPushSDK initSdk:app_key:${app_key}")
    }

    override fun onMessage(messageType: MESSAGE_TYPE, message: Any?) {
        // Converter may return null for an unsupported type or payload, in which case nothing is
        // shown.
        val model: XYMessage? = Converter.converter(messageType, message)
        if (model != null) {
            val baseNFViews = NFViewFactory.createNFView(model)
            // The null check on mContext is what makes the following non-null assertion hold.
            if (baseNFViews != null && mContext != null) {
                baseNFViews.showNFView(mContext!!)
            }
        }
    }


}
