package com.xy.awake.recall.utils

import android.content.Context
import android.net.ConnectivityManager

object NetUtils {
    /**
     * "WIFI" or "MOBILE" for the active network, null when offline.
     */
    @Suppress("DEPRECATION")
    fun networkType(context: Context): String? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = manager?.activeNetworkInfo
        if (info == null || !info.isConnected) return null
        return if (info.type == ConnectivityManager.TYPE_WIFI) "WIFI" else "MOBILE"
    }
}
