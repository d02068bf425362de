/*
 * Handles a click on a vivo push notification. It takes the "extras" value from the intent and
 * converts it into a message of the VIVO type. When that value exists, it jumps through
 * JumpHelper. Before converting, it logs every extra key and its value. The activity finishes in
 * all cases and runs the same steps from both onCreate and onNewIntent.
 */
package com.xy.awake.push.vivo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.xy.awake.ext.debugLog
import com.xy.awake.recall.utils.JumpHelper
import com.xy.rcdc.Converter
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import com.xy.rcdc.exception.CatchExceptionManager

class VivoClickCmdActivity : Activity() {
    /**
     * This is the extras key that holds the notification payload.
     */
    private val PARAM_KEY_ACTION = "extras"

    private fun processIntent() {
        try {
            val bundle = intent.extras
            val notificationData = bundle?.get(PARAM_KEY_ACTION)
            "VivoClickCmdActivity:onClick:processIntent$notificationData".debugLog()
            // Falling back to an empty Bundle makes the logging loop run zero times when there are
            // no extras, instead of failing on null.
            val map: Bundle = intent.extras ?: Bundle()
            val set = map.keySet()
            for (p in set) {
                "VivoClickCmdActivity:onClick:key$p+${map[p]}".debugLog()
            }
            // If the payload is missing, only the logging happens and no jump is made.
            if (notificationData != null) {
                val xyNotificationMessage = Converter.converterNotification(
                    NOTIFICATION_TYPE.VIVO,
                    notificationData
                )
                JumpHelper.gotoNewActivity(activity = this, xyMessage = xyNotificationMessage)
            }
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
        // This runs after the try, so the activity closes whether the jump happened, was skipped,
        // or threw.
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
