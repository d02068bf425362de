package com.xy.awake.rcdc.click

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSONObject
import com.xy.awake.ext.infoLog
import com.xy.awake.recall.ReCallManager
import com.xy.rcdc.exception.CatchExceptionManager
import com.xy.rcdc.model.ComeInMessage

/**
 * Acts on a clicked message according to landing.type. Type 1 only logs. Type 2 opens linkUrl in
 * WebViewActivity, or hands it to a registered after-click listener. Type 3 starts the activity
 * named by android_url and passes customized_fields as extras. Any other type is ignored.
 * Exceptions go to CatchExceptionManager.
 */
object ClickDataFactory {


    private fun customClick(activity: Context, customMessage: ComeInMessage?) {
        // This !! runs before the try, so a null rule or android_url throws out of this method and
        // is caught in clickData.
        val packageName = customMessage?.landing?.rule?.android_url!!
        try {
            // android_url is treated as a fully qualified class name and loaded by reflection. An
            // unknown name throws ClassNotFoundException into the catch.
            val cls = Class.forName(packageName)
            val intent = Intent(activity, cls)
            // NEW_TASK is required because the Context passed in may not be an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            //获取自定义字段
            customMessage?.landing?.rule?.customized_fields?.forEach { it: JSONObject ->
                when (it["value"]) {
                    is Boolean -> {
                        // Each field needs a "name" entry that is a String. Otherwise the cast
                        // throws and no activity is started.
                        intent.putExtra(it["name"] as String, it["value"] as Boolean)
                    }
                    is Int -> {
                        intent.putExtra(it["name"] as String, it["value"] as Int)
                    }
                    is Long -> {
                        intent.putExtra(it["name"] as String, it["value"] as Long)
                    }
                    is Float -> {
                        intent.putExtra(it["name"] as String, it["value"] as Float)
                    }
                    else -> {
                        // Any other value type is stored as its string form. For example, a Double
                        // value of 2.5 is not a Float, so it arrives as the extra "2.5".
                        intent.putExtra(it["name"] as String, it["value"].toString())
                    }
                }
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
    }

    private fun webViewClick(activity: Context, customMessage: ComeInMessage?) {
        // A null linkUrl throws here before the blank check; the exception is caught in clickData.
        val url = customMessage?.landing?.rule?.linkUrl!!
        if (url.isBlank()) {
            "未设置url!!!!!".infoLog()
        } else {
            // A registered listener takes priority, and when one is present the built-in
            // WebViewActivity is never opened.
            if (ReCallManager.getAfterClickUrlListener() == null) {
                val intent = Intent(activity, WebViewActivity::class.java)
                // The URL travels under the standard EXTRA_ORIGINATING_URI key.
                intent.putExtra(Intent.EXTRA_ORIGINATING_URI, url)
                activity.startActivity(intent)
            } else {
                ReCallManager.getAfterClickUrlListener()?.afterClick(url)
            }
        }
    }

    fun clickData(activity: Context, customMessage: ComeInMessage) {
        "ClickDataFactory：点击解析:$customMessage".infoLog()
        try {
            // A null landing, or a type other than 1 to 3, falls through to the else branch and
            // does nothing.
            when (customMessage.landing?.type) {
                1 -> {
                    "ClickDataFactory：点击回到应用".infoLog()
                }
                2 -> {
                    "ClickDataFactory：打开指定链接".infoLog()
                    webViewClick(activity, customMessage)
                }
                3 -> {
                    "ClickDataFactory：自定义页面".infoLog()
                    customClick(activity, customMessage)
                }
                else -> {
                    "ClickDataFactory：兼容新数据不处理".infoLog()
                }
            }
        } catch (e: Exception) {
            CatchExceptionManager.throwException(e)
        }
    }
}
