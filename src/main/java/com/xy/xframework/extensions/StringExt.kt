/*
 * Holds string and value helpers: decimal formatting with at most two places, parsing a date
 * string to epoch milliseconds, a today check, an MD5 hex digest and a class-name shortcut.
 */
package com.xy.xframework.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** 最多保留两位小数, 去掉末尾的0: 11.20 -> 11.2 */
@JvmName("format2FOf")
fun format2F(value: BigDecimal): String = DecimalFormat("0.##").apply { roundingMode = RoundingMode.HALF_UP }.format(value)

fun BigDecimal.format2F(): String = format2F(this)

/**
 * BigDecimal(this) throws NumberFormatException on text that is not a number; with HALF_UP,
 * "3.005" gives "3.01" and "7.00" gives "7".
 */
fun String.format2F(): String = format2F(BigDecimal(this))

/** 时间字符串转毫秒, 解析不了时为0 */
fun String?.dateFormat(pattern: String = "yyyy-MM-dd HH:mm:ss"): Long =
    runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(this!!)!!.time }.getOrDefault(0L)

@JvmName("dateFormatOf")
fun dateFormat(time: String?): Long = time.dateFormat()

/** 毫秒时间是否为今天 */
fun Long.isToday(): Boolean {
    val day = Calendar.getInstance().apply { timeInMillis = this@isToday }
    val now = Calendar.getInstance()
    // Year and day of year are compared in the default time zone, so the check follows the
    // device's local calendar.
    return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
}

fun String.getMD5(upperCase: Boolean = false): String {
    // Hashes the UTF-8 bytes; each byte becomes two lowercase hex digits, so the result has 32
    // characters.
    val hex = MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
    return if (upperCase) hex.uppercase(Locale.ROOT) else hex
}

val Any.simpleName: String
    @JvmName("simpleNameOf") get() = javaClass.simpleName

fun Any.getSimpleName(): String = javaClass.simpleName
