/*
 * Logs a non-blank message under one tag and shows it as a short toast. i, show, info and loge
 * toast as well as log, while debug toasts only when XBaseConfig.isDev is true. Null or blank
 * messages do nothing.
 */
package common.util.log

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.xy.common.base.XBaseConfig
import com.xy.xframework.base.XBaseApplication

/**
 * 提示与日志: i/show/info/loge 给用户弹出短提示并记日志, debug 只在开发模式弹出
 */
object AppLogger {
    private const val TAG = "AppLogger"

    private val main = Handler(Looper.getMainLooper())

    fun i(msg: String?) {
        if (msg.isNullOrBlank()) return
        Log.i(TAG, msg)
        toast(msg)
    }

    fun show(msg: String?) = i(msg)

    fun info(msg: String?) = i(msg)

    fun debug(msg: String?) {
        if (msg.isNullOrBlank()) return
        Log.d(TAG, msg)
        if (XBaseConfig.isDev) toast(msg)
    }

    fun loge(msg: String?) {
        if (msg.isNullOrBlank()) return
        Log.e(TAG, msg)
        toast(msg)
    }

    private fun toast(msg: String) {
        // If the application can't be read, only the log entry remains. The Handler puts the toast
        // on the main thread, whatever thread the caller is on.
        val app = runCatching { XBaseApplication.application }.getOrNull() ?: return
        main.post { Toast.makeText(app, msg, Toast.LENGTH_SHORT).show() }
    }
}
