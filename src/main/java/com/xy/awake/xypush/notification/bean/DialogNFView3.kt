package com.xy.awake.xypush.notification.bean

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSON
import com.xy.awake.xypush.notification.XyReCallMessage

/**
 * Style 3: the message picture in a dialog-like activity.
 */
class DialogNFView3(message: XyReCallMessage) : BaseNFView(message) {

    override fun showNFView(context: Context) {
        val intent = Intent(context, DialogNFViewActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(Intent.EXTRA_TEXT, JSON.toJSONString(message))
        context.startActivity(intent)
    }

    /** Closes the dialog activity that is showing, not the screen that started it. */
    override fun dismissNFView() {
        DialogNFViewActivity.showing?.finish()
    }
}
