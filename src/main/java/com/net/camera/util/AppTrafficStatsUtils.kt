/*
 * Samples this app's uid traffic counters once at start and then, on an IO coroutine in
 * GlobalScope, logs every 10 seconds how many KB came in and went out since that sample.
 */
package com.net.camera.util

import android.net.TrafficStats
import android.os.Process
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Watches the app's network traffic from the splash on: logs the bytes received and sent since
 * [start] every 10 seconds.
 */
object AppTrafficStatsUtils {
    private var job: Job? = null
    private var startRx = 0L
    private var startTx = 0L

    fun start() {
        // A second call while the loop runs returns early and keeps the first baseline.
        if (job?.isActive == true) return
        val uid = Process.myUid()
        startRx = TrafficStats.getUidRxBytes(uid)
        startTx = TrafficStats.getUidTxBytes(uid)
        job = GlobalScope.launch(Dispatchers.IO) {
            while (true) {
                delay(10_000)
                val rx = TrafficStats.getUidRxBytes(uid) - startRx
                val tx = TrafficStats.getUidTxBytes(uid) - startTx
                // Integer division: 1,536 bytes logs as 1 KB.
                Log.d("AppTrafficStats", "received ${rx / 1024} KB, sent ${tx / 1024} KB")
            }
        }
    }
}
