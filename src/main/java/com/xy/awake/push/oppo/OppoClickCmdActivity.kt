/*
 * Handles a click on an OPPO push notification. It reads the raw "extras" value from the intent,
 * converts it into a message of the OPPO type, and opens the target through JumpHelper. If that
 * value is absent, no jump happens, but the activity still finishes. Both onCreate and onNewIntent
 * call processIntent.
 */
package com.xy.awake.push.oppo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.xy.awake.ext.debugLog
import com.xy.awake.recall.utils.JumpHelper
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import com.xy.rcdc.exception.CatchExceptionManager

class OppoClickCmdActivity : Activity() {
    /**
     * This is the extras key that holds the notification payload.
     */
    private val PARAM_KEY_ACTION = "extras"

    private fun processIntent() {
        try {
            val bundle = intent.extras
            // Bundle.get returns the value untyped, and it is passed to the converter as is. A
            // missing bundle or key gives null.
            val notificationData = bundle?.get(PARAM_KEY_ACTION)
            "OppoClickCmdActivity:onClick:processIntent$notificationData".debugLog()
            if (notificationData != null) {
                val xyNotificationMessage = Converter.converterNotification(
                    NOTIFICATION_TYPE.OPPO,
                    notificationData
                )
                JumpHelper.gotoNewActivity(activity = this, xyMessage = xyNotificationMessage)
            }
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
        // Closing here after every attempt means the translucent activity never stays on screen,
        // whether it jumped, skipped, or failed.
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
