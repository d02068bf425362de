/*
 * Runs countdown and repeating timers as coroutines in the caller's scope, with callbacks on the
 * main dispatcher. Also offers helpers for same-day checks and for parsing time strings to epoch
 * milliseconds. Cancelling the returned Job, or the scope, stops further callbacks.
 */
package com.cyvozo.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object TimeUtil {

    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * 倒计时：每秒回调剩余秒数（total 到 1），结束后回调 finish；运行在主线程
     */
    fun countDown(
        total: Long,
        tick: (Long) -> Unit = {},
        finish: () -> Unit = {},
        scope: CoroutineScope
    ): Job = scope.launch(Dispatchers.Main) {
        // With total 3, tick gets 3, 2 and 1, a second apart, and finish runs about three seconds
        // after start. With total 0 or below, finish runs at once with no tick. A cancel during
        // delay ends the loop, so finish never runs.
        var remain = total
        while (remain > 0) {
            tick(remain)
            delay(1000)
            remain--
        }
        finish()
    }

    /**
     * 倒计时：剩余时间拆分为天、时、分、秒回调
     */
    fun countDown(
        total: Long,
        tick: (day: Long, hour: Long, minute: Long, second: Long) -> Unit,
        finish: () -> Unit,
        scope: CoroutineScope
    ): Job = countDown(total, { remain ->
        tick(remain / 86400, remain % 86400 / 3600, remain % 3600 / 60, remain % 60)
    }, finish, scope)

    /**
     * 每隔 millis 毫秒执行一次 block，直到 Job 取消
     */
    fun interval(millis: Long, block: () -> Unit, scope: CoroutineScope): Job =
        scope.launch(Dispatchers.Main) {
            // The first block runs only after one full millis, not at launch.
            while (isActive) {
                delay(millis)
                block()
            }
        }

    fun isToday(millis: Long): Boolean {
        val now = Calendar.getInstance()
        val time = Calendar.getInstance().apply { timeInMillis = millis }
        // Both calendars use the default time zone, so the same instant can count as today in one
        // zone and not in another.
        return now.get(Calendar.YEAR) == time.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒，空或格式错误返回 0
     */
    fun stringToMillis(time: String?): Long {
        if (time.isNullOrBlank()) return 0
        return try {
            // A new SimpleDateFormat is made per call because the class is not thread-safe.
            // parse(String) reads only a leading match, so trailing text after a valid date is
            // ignored.
            SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time)?.time ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 同 stringToMillis，也接受毫秒时间戳字符串
     */
    fun stringToMillis2(time: String?): Long = time?.trim()?.toLongOrNull() ?: stringToMillis(time)
}
