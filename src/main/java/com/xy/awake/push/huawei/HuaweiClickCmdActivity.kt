/*
 * Handles a click on a Huawei push notification. The payload is cut from the intent's data URI,
 * converted into a message of the HUAWEI type, and passed to JumpHelper. The activity then closes
 * itself. Both onCreate and onNewIntent take this same path.
 */
package com.xy.awake.push.huawei

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.xy.awake.ext.debugLog
import com.xy.awake.recall.utils.JumpHelper
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import com.xy.rcdc.exception.CatchExceptionManager

class HuaweiClickCmdActivity : Activity() {
    private fun processIntent() {
        try {
            // When the intent has no data, this becomes the string "null". That string is too
            // short for the substring below, so processing ends in the catch.
            val action = intent.data.toString()
            val message = action.substring(action.indexOf("action=") + 7)
            "HuaweiClickCmdActivity:onClick:processIntent$message".debugLog()
            val xyNotificationMessage = Converter.converterNotification(
                NOTIFICATION_TYPE.HUAWEI,
                message
            )
            JumpHelper.gotoNewActivity(activity = this, xyMessage = xyNotificationMessage)
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
        // This runs after the try, so the activity closes even when conversion or the jump fails.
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
