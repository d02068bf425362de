package com.net.camera

import android.os.SystemClock
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvozo.manager.XThemeManger
import com.cyvozo.manager.XThemeProxy
import com.net.camera.ext.navigation
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.NetServiceManager
import com.net.camera.manager.PrepareLoadManager
import com.net.camera.manager.PushManager
import com.net.camera.manager.RouterManager
import com.net.camera.manager.UserManager
import com.net.camera.manager.WebEventManager
import com.net.camera.network.HeadInterceptor
import com.net.camera.room.ZjRoomDatabase
import com.xy.common.base.XBaseConfig
import com.xy.track.TrackManager
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.lifecycle.ActivityStateType
import com.xy.xframework.web.WebViewJS
import com.zalrotia.pay.PayManager
import com.zalrotia.xad.XAdManager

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
        WebViewJS.webEventReceiver = WebEventManager::receiveWebData
    }

    /**
     * Starts the business after the privacy agreement: the landing-page and device start-up
     * requests. [callback] gets "trackInstall@route" for a landing page, then "business" once the
     * start-up data (user, tabs, configs) is in.
     */
    fun initBusiness(callback: (String) -> Unit) {
        val domain = NetServiceManager.baseUrl
        XThemeManger.initTheme(domain, RouterManager.ROUTER_SCHEME.substringBefore(":"), mutableListOf(HeadInterceptor()), themeProxy)
        PayManager.initPay(domain, HeadInterceptor())
        // No ad-network app id is given anywhere in the app, so the package name stands for it.
        val adConfig = DataStoreManager.adConfig
        XAdManager.initAd(this, packageName, adConfig.splashFirst.orEmpty(), adConfig.splashAgain.orEmpty())
        TrackManager.init(this)
        PushManager.init(this)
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
                ActivityStateType.BACKGROUND -> backgroundTime = SystemClock.elapsedRealtime()
                ActivityStateType.FOREGROUND -> if (backgroundTime > 0 &&
                    SystemClock.elapsedRealtime() - backgroundTime >= SECOND_SPLASH_INTERVAL &&
                    !DataStoreManager.adConfig.splashAgain.isNullOrBlank()
                ) {
                    backgroundTime = 0
                    ARouter.getInstance().build("/app/SecondSplashAdActivity").navigation()
                }
                else -> Unit
            }
        }
    }

    /** What the theme module asks of the app: the user, its router and its login page. */
    private val themeProxy = object : XThemeProxy {
        override val userId: String?
            get() = UserManager.getUserID()

        override fun navigationRouter(url: String?, callback: ((Boolean, Any?) -> Unit)?) {
            if (url.isNullOrBlank()) callback?.invoke(false, null) else RouterManager.routerPare(url, callback)
        }

        override fun jumpRouterLogin(callback: ((Boolean, Any?) -> Unit)?) = navigation("/app/LoginActivity", callback)
    }

    companion object {
        private const val SECOND_SPLASH_INTERVAL = 30_000L

        lateinit var instance: MyApplication
            @JvmName("instance") get

        @JvmStatic
        fun getInstance(): MyApplication = instance
    }
}
