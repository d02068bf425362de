package com.net.camera.manager

import android.content.pm.PackageManager
import com.net.camera.MyApplication
import com.xy.common.base.XBaseConfig
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.lifecycle.ActivityManager

/**
 * The app's identity for requests and web pages: channels (a custom channel from the developer
 * tool wins), the signing secret from the manifest's APP_SECRET meta-data, and the page code of
 * the activity on top.
 */
object AppManager {

    val activityPageCode: String
        get() = (ActivityManager.currentActivity as? IActivityPoint)?.pageCode ?: ""

    fun getChannel(): String = DataStoreManager.customChannel.ifBlank { XBaseConfig.appChannel ?: "" }

    fun getTrackChannel(): String =
        DataStoreManager.customTrackChannel.ifBlank { DataStoreManager.trackChannel.ifBlank { getChannel() } }

    fun getAppKey(): String = XBaseConfig.appKey ?: ""

    fun getAppSecret(): String = runCatching {
        val app = MyApplication.instance
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("APP_SECRET")
    }.getOrNull() ?: ""
}
