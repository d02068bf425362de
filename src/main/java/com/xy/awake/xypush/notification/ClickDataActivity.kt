/*
 * Trampoline activity opened from a notification tap. It reads a JSON message from the EXTRA_TEXT
 * extra, records a click analytics event, and parses the message. It then passes the message's ext
 * data to ClickDataFactory and finishes.
 */
package com.xy.awake.xypush.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.xy.awake.ext.infoLog
import com.xy.awake.rcdc.click.ClickDataFactory
import com.xy.awake.xypush.analysis.AnalysisEvent
import com.xy.rcdc.exception.CatchExceptionManager

class ClickDataActivity : Activity() {


    private val mJson: String? by lazy {
        intent.getStringExtra(Intent.EXTRA_TEXT)
    }

    private fun handleOpenClick() {
        infoLog("ClickDataActivity:handleOpenClick$mJson")
        // Without the extra, nothing is tracked or parsed and the activity simply finishes.
        mJson?.let { xyReCallMessageString ->
            // 埋点
            AnalysisEvent.clickTrackEvent(xyReCallMessageString)

            // Tracking runs before parsing, so a click is recorded even if the JSON fails to
            // parse.
            try {
                val xyReCallMessage =
                    JSON.parseObject(xyReCallMessageString, XyReCallMessage::class.java)
                xyReCallMessage?.ext?.let { clickData ->
                    ClickDataFactory.clickData(this@ClickDataActivity, clickData)
                }

            } catch (e: Exception) {
                // The exception is handed to CatchExceptionManager, and finish below still runs.
                CatchExceptionManager.throwException(e)
            }


        }
        finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(TextView(this))
        handleOpenClick()
    }
}
