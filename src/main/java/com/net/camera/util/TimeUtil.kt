package com.net.camera.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtil {

    private fun format(pattern: String, millis: Long): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(millis)

    /** yyyy-MM-dd HH:mm:ss */
    fun getDefault(millis: Long): String = format("yyyy-MM-dd HH:mm:ss", millis)

    /** yyyyMMdd */
    fun getDefaultDayNoSep(millis: Long): String = format("yyyyMMdd", millis)

    /** yyyyMMddHHmmssSSS */
    fun getDefaultDayMsNoSep(millis: Long): String = format("yyyyMMddHHmmssSSS", millis)

    /** Parses yyyy-MM-dd HH:mm:ss; an empty or malformed time gives 0. */
    fun stringToMillis2(time: String?): Long = runCatching {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time!!)!!.time
    }.getOrDefault(0L)

    fun isToday(millis: Long): Boolean {
        val day = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

    /** Two digits: 5 gives "05". */
    fun fixNum(num: Long): String = if (num < 10) "0$num" else num.toString()

    fun fixNum(num: Int): String = fixNum(num.toLong())

    /** Runs [block] on the main thread every [period] ms until the returned job is cancelled. */
    fun interval(period: Long, block: () -> Unit, scope: CoroutineScope = GlobalScope): Job =
        scope.launch(Dispatchers.Main) {
            while (isActive) {
                block()
                delay(period)
            }
        }

    /**
     * Counts [seconds] down to 0, calling [tickAction] with the seconds left once a second, then
     * [finishAction].
     */
    fun countDown(
        seconds: Long,
        tickAction: ((Long) -> Unit)? = null,
        finishAction: (() -> Unit)? = null,
        lifecycleScope: CoroutineScope = GlobalScope
    ): Job = lifecycleScope.launch(Dispatchers.Main) {
        var left = seconds
        while (left > 0) {
            tickAction?.invoke(left)
            delay(1000)
            left--
        }
        finishAction?.invoke()
    }
}
