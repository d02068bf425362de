/*
 * Forwards a nullable string to the common begin and end monitor helpers, always tagged XPay.
 */
package com.zalrotia.pay.ext

import com.xy.common.ext.beginMonitor as commonBeginMonitor
import com.xy.common.ext.endMonitor as commonEndMonitor

private const val TAG = "XPay"

fun String?.beginMonitor(){
    commonBeginMonitor(this, TAG)
}

fun String?.endMonitor(){
    commonEndMonitor(this, TAG)
}
