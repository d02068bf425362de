/*
 * Receives messages that page scripts send through postMessage. Events that change the container
 * are parsed and set on the matching WebViewUIChangeEvent on the main thread. Any other event is
 * wrapped in a WebEvent and handed to the shared webEventReceiver, and its string goes back to the
 * page at once.
 */
package com.xy.xframework.web

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.xy.xframework.bean.WebEvent

/**
 * H5 与原生的通信(js 对象名 jsObj): 容器自己的事件改变界面, 其他事件交给 webEventReceiver
 */
class WebViewJS(val activity: Activity?, private val uiChangeEvent: WebViewUIChangeEvent) {

    /**
     * Script calls arrive off the main thread, so the UI events set their values through this
     * main-looper handler.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * @param eventId 事件名
     * @param data 事件数据(一般为JSON)
     * @return 给 H5 的同步结果
     */
    @JavascriptInterface
    fun postMessage(eventId: String?, data: String?): String? {
        // Blank reload data becomes null; interceptBack data is trimmed and read as an integer, so
        // " 1 " gives 1 and any non-number gives null.
        when (eventId) {
            "reloadH5" -> main.post { uiChangeEvent.reloadH5Event.value = data?.takeIf { it.isNotBlank() } }
            "goBack" -> main.post { uiChangeEvent.goBackEvent.value = true }
            "interceptBack" -> main.post { uiChangeEvent.interceptBackEvent.value = data?.trim()?.toIntOrNull() }
            "closeWeb" -> main.post { uiChangeEvent.closeWeb.value = true }
            "secondaryPage" -> {
                // Null values become empty strings; if parsing throws, null is posted.
                val map = runCatching { JSON.parseObject(data).mapValues { it.value?.toString() ?: "" } }.getOrNull()
                main.post { uiChangeEvent.secondaryPage.value = map }
            }
            else -> {
                val event = WebEvent().apply {
                    webActivity = activity as? FragmentActivity
                    mEventId = eventId
                    mData = data
                }
                // This runs on the calling script thread and returns null when no receiver is set.
                return webEventReceiver?.invoke(event)
            }
        }
        return null
    }

    fun isWeChatInstalled(): Boolean =
        runCatching { activity?.packageManager?.getPackageInfo("com.tencent.mm", 0) != null }.getOrDefault(false)

    companion object {
        /** 业务层处理 H5 事件(如分享、支付、埋点), 由应用启动时设置 */
        var webEventReceiver: ((WebEvent) -> String?)? = null
    }
}
