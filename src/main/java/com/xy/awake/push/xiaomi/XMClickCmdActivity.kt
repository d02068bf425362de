/*
 * Handles a click on a Xiaomi push notification. It reads the Serializable extra "key_message",
 * converts it into a message of the XIAOMI type, and opens the target through JumpHelper. When the
 * extra is missing, nothing is logged or converted. Both onCreate and onNewIntent run the same
 * steps and then finish the activity.
 */
package com.xy.awake.push.xiaomi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.xy.awake.ext.debugLog
import com.xy.awake.recall.utils.JumpHelper
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import com.xy.rcdc.exception.CatchExceptionManager

class XMClickCmdActivity : Activity() {
    private fun processIntent() {
        try {
            // A missing key or a failed deserialization gives null here, or an exception that the
            // catch below receives.
            val message = intent.getSerializableExtra("key_message")
            if (message != null) {
                "XMClickCmdActivity:onClick:processIntent$message".debugLog()
                val xyNotificationMessage = Converter.converterNotification(
                    NOTIFICATION_TYPE.XIAOMI,
                    message
                )
                JumpHelper.gotoNewActivity(activity = this, xyMessage = xyNotificationMessage)
            }
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
        // Finishing after the try closes the activity even when the message is absent or
        // conversion throws.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        processIntent()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        processIntent()
    }
}
