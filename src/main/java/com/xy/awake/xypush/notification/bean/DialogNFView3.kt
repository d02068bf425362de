package com.xy.awake.xypush.notification.bean

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSON
import com.xy.awake.xypush.notification.XyReCallMessage

/**
 * Style 3: the message picture in a dialog-like activity.
 */
class DialogNFView3(message: XyReCallMessage) : BaseNFView(message) {
    private var activity: Activity? = null

    override fun showNFView(context: Context) {
        val intent = Intent(context, DialogNFViewActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(Intent.EXTRA_TEXT, JSON.toJSONString(message))
        context.startActivity(intent)
        activity = context as? Activity
    }

    override fun dismissNFView() {
        activity?.finish()
    }
}
