/*
 * Turns an incoming XYMessage into a displayable view. It copies the message fields into an
 * XyReCallMessage and parses the extra string as a ComeInMessage. It then picks a view class from
 * the style number in the message's sign and wraps the result in AnalysisNFView. Unknown styles
 * and any exception yield null.
 */
package com.xy.awake.xypush.notification

import com.alibaba.fastjson.JSON
import com.xy.awake.ext.errorLog
import com.xy.awake.xypush.notification.bean.AnalysisNFView
import com.xy.awake.xypush.notification.bean.BaseNFView
import com.xy.awake.xypush.notification.bean.DialogNFView3
import com.xy.awake.xypush.notification.bean.NotificationNfView1
import com.xy.awake.xypush.notification.bean.NotificationNfView2
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.ComeInMessage
import com.xy.rcdc.model.XYMessage

object NFViewFactory {

    fun createNFView(customMessage: XYMessage): BaseNFView? {
        return try {
            XyReCallMessage().apply {
                messageId=customMessage.messageId
                title = customMessage.title
                message = customMessage.content
                senderId = customMessage.senderId
                ext = JSON.parseObject(customMessage.extra, ComeInMessage::class.java)

            }.run {
                // Styles 1 and 2 give notification views and style 3 gives a dialog view. Style 4,
                // for example, logs an error and returns null, so no analysis wrapper is built.
                when (ext.sign.style) {
                    1 -> NotificationNfView1(this)
                    2 -> NotificationNfView2(this)
                    3 -> DialogNFView3(this)
                    else -> {
                        errorLog("NFViewFactory有新数据需要更新")
                        null
                    }
                }?.run {
                    AnalysisNFView(this)
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a failed parse, is reported and the caller receives null.
            CatchExceptionManager.throwException(e)
            null
        }
    }
}
