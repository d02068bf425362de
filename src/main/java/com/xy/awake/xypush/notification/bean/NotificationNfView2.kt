/*
 * Builds both notification views from the same picture-only layout, so this style never shows the
 * title or text of the message.
 */
package com.xy.awake.xypush.notification.bean

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.xy.awake.xypush.notification.XyReCallMessage
import com.xy.recall.R

/**
 * Style 2: the picture alone, also when expanded.
 */
class NotificationNfView2(message: XyReCallMessage) : BaseNotificationNFView(message) {
    override fun ContentViewLayout(context: Context, resource: Bitmap): RemoteViews =
        RemoteViews(context.packageName, R.layout.nfv_custom_layout_2).apply {
            setImageViewBitmap(R.id.iv_content, resource)
        }

    /**
     * Calls ContentViewLayout again, so the expanded and collapsed views are separate RemoteViews
     * objects.
     */
    override fun CustomBigContentViewLayout(context: Context, resource: Bitmap): RemoteViews =
        ContentViewLayout(context, resource)
}
