package com.net.camera

import com.alibaba.android.arouter.launcher.ARouter
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.PrepareLoadManager
import com.net.camera.room.ZjRoomDatabase
import com.xy.common.base.XBaseConfig
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.lifecycle.ActivityStateType

/**
 * The app: starts the router, the database and the stores at launch; the business (start-up
 * requests and SDKs) only once the user has agreed to the privacy policy, through [initBusiness].
 */
class MyApplication : XBaseApplication() {

    private var secondSplashListened = false
    private var backgroundTime = 0L

    override fun onCreate() {
        super.onCreate()
        instance = this
        XBaseConfig.application = this
        if (XBaseConfig.isDev) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        ZjRoomDatabase.getDatabase(this)
    }

    /**
     * Starts the business after the privacy agreement: the landing-page and device start-up
     * requests. [callback] gets "trackInstall@route" for a landing page, then "business" once the
     * start-up data (user, tabs, configs) is in.
     */
    fun initBusiness(callback: (String) -> Unit) {
        val isFirst = if (DataStoreManager.deviceUniqueId.isEmpty()) "1" else "0"
        PrepareLoadManager.startJump(isFirst, callback = callback)
        PrepareLoadManager.requestStartUp(callback)
    }

    /**
     * Shows the second splash ad when the app comes back to the foreground after at least
     * [SECOND_SPLASH_INTERVAL] ms in the background.
     */
    fun listenerSecondSplash() {
        if (secondSplashListened) return
        secondSplashListened = true
        ActivityManager.observeForever { state ->
            when (state) {
                ActivityStateType.BACKGROUND -> backgroundTime = System.currentTimeMillis()
                ActivityStateType.FOREGROUND -> if (backgroundTime > 0 &&
                    System.currentTimeMillis() - backgroundTime >= SECOND_SPLASH_INTERVAL &&
                    !DataStoreManager.adConfig.splashAgain.isNullOrBlank()
                ) {
                    backgroundTime = 0
                    ARouter.getInstance().build("/app/SecondSplashAdActivity").navigation()
                }
                else -> Unit
            }
        }
    }

    companion object {
        private const val SECOND_SPLASH_INTERVAL = 30_000L

        lateinit var instance: MyApplication
            @JvmName("instance") get

        @JvmStatic
        fun getInstance(): MyApplication = instance
    }
}
