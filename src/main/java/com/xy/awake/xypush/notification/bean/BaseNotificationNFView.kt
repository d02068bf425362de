/*
 * Posts a system notification for the message once its image has loaded as a bitmap. showNFView
 * starts a Glide load of ext.content.image. In the load callback it builds a notification on the
 * default channel with title, text, a click intent and the subclass's RemoteViews layouts.
 * Subclasses only supply those two layouts from the loaded bitmap. Each post takes the next value
 * of the shared NOTIFICATION_ID and records it, so dismissNFView can cancel the notification this
 * instance posted most recently.
 */
package com.xy.awake.xypush.notification.bean

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.xy.awake.ext.infoLog
import com.xy.awake.xypush.notification.ClickDataActivity
import com.xy.awake.xypush.notification.XyReCallMessage

abstract class BaseNotificationNFView(message: XyReCallMessage) : BaseNFView(message) {
    // 当前通知NotifiactionId
    private var currentNFId = 0
    // 上下文缓存
    var mContext: Context? = null

    /**
     * 展示通知view
     * @param context Context
     */
    override fun showNFView(context: Context) {
        // Kept so dismissNFView can reach NotificationManagerCompat later; it is stored before the
        // image load completes.
        mContext = context
        val recallMessage = message
        val content = recallMessage.ext?.content
        val src = content?.image
        infoLog("NFViewFactory：BaseNotificationNFView")
        infoLog("showNFView()----------->start:src:$src")
        // Nothing is posted until the bitmap is ready. If the load fails, onResourceReady is not
        // called and no notification appears.
        Glide.with(context).asBitmap().load(src).into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                infoLog("showNFView()----------->end:shownotification")
                val builder: NotificationCompat.Builder
                    // 通知图片封装
                    builder = NotificationCompat.Builder(context, CHANNEL_DEFAULT_ID)
                        //通知小图标
                        .setSmallIcon(context.applicationInfo.icon)
                        //通知标题
                        .setContentTitle(message.title)
                        //通知内容
                        .setContentText(message.message)
                        //用户点击后自动消失
                        .setAutoCancel(true)

                // 设置点击通知跳转指定活动
                val intent = Intent(context, ClickDataActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The whole message is serialized to JSON, so ClickDataActivity receives it as
                // text under EXTRA_TEXT.
                intent.putExtra(Intent.EXTRA_TEXT, JSON.toJSONString(message))
                // The request code NOTIFICATION_ID + 1 equals the ID this notification receives
                // below: from 980 both are 981. FLAG_UPDATE_CURRENT replaces the extras of a
                // matching earlier PendingIntent.
                builder.setContentIntent(
                    PendingIntent.getActivity(context, NOTIFICATION_ID + 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                )
                if (ContentViewLayout(context, resource) != null) {
                    builder.setContent(ContentViewLayout(context, resource))
                }
                if (ContentViewLayout(context, resource) != null) {
                    builder.setCustomBigContentView(
                        CustomBigContentViewLayout(
                            context,
                            resource
                        )
                    )
                }

                // 封装
                val notification = builder.build()
                // The counter is raised after build, so successive posts from any instance use
                // 981, 982 and so on.
                NOTIFICATION_ID += 1
                currentNFId = NOTIFICATION_ID
                // 管理通知:NotifiactionId可通过自增获取
                NotificationManagerCompat.from(context).notify(currentNFId, notification)
            }
        })
    }

    /**
     * 移除该Notification
     */
    override fun dismissNFView() {
        // Does nothing if showNFView was never called. Otherwise it cancels the last ID this
        // instance posted, or ID 0 if no image had finished loading.
        mContext?.apply {
            NotificationManagerCompat.from(this).cancel(currentNFId)
        }
    }

    /**
     * Content布局
     * @param context Context
     * @param resource Bitmap
     * @return RemoteViews
     */
    abstract fun ContentViewLayout(context: Context, resource: Bitmap): RemoteViews

    /**
     * Big Content布局
     * @param context Context
     * @param resource Bitmap
     * @return RemoteViews
     */
    abstract fun CustomBigContentViewLayout(context: Context, resource: Bitmap): RemoteViews
}
