package com.zalrotia.pay.ext

import com.xy.common.ext.beginMonitor as commonBeginMonitor

private const val TAG = "XPay"

/**
 * Uses the same "XPay" tag as the log extensions.
 */
fun String?.beginMonitor(){
    commonBeginMonitor(TAG)
}

fun String?.endMonitor(){
    commonBeginMonitor(TAG)
}
