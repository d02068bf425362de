/*
 * Fills the RemoteViews for a custom notification from the message and a bitmap the caller has
 * already loaded. Each call builds a new RemoteViews in this app's package, and both layouts put
 * the bitmap into iv_content.
 */
package com.xy.awake.xypush.notification.bean

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.xy.awake.xypush.notification.XyReCallMessage
import com.xy.recall.R

/**
 * Style 1: title and text beside the picture, the picture alone when expanded.
 */
class NotificationNfView1(message: XyReCallMessage) : BaseNotificationNFView(message) {
    override fun ContentViewLayout(context: Context, resource: Bitmap): RemoteViews =
        RemoteViews(context.packageName, R.layout.nfv_custom_layout_1).apply {
            // A null title or text leaves the TextView empty.
            setTextViewText(R.id.tv_title, message.title)
            setTextViewText(R.id.tv_content, message.message)
            setImageViewBitmap(R.id.iv_content, resource)
        }

    override fun CustomBigContentViewLayout(context: Context, resource: Bitmap): RemoteViews =
        RemoteViews(context.packageName, R.layout.nfv_custom_layout_2).apply {
            setImageViewBitmap(R.id.iv_content, resource)
        }
}
