package com.xy.awake.recall.utils

import android.content.Context
import android.content.pm.PackageManager

object Utils {
    /**
     * A <meta-data> value of the app's manifest, null when absent.
     */
    fun getMetaData(context: Context, key: String): String? {
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get(key)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
