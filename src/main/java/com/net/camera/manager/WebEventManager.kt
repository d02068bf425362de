/*
 * Routes events sent from web pages to native actions and answers the few synchronous queries.
 * receiveWebData is the single entry point. It switches on the event id; most handlers are started
 * in a new main-dispatcher coroutine, and the method returns null at once. appInfo,
 * isWeChatInstalled, isAliPayInstalled and notificationsEnabled instead answer directly with a
 * JSON string. Handlers that report an outcome do so through LiveEventBus channels or script
 * posted into WebActivity, not through the return value. The object keeps no state of its own and
 * reads app-wide singletons such as the current activity, stored settings and user data.
 */
package com.net.camera.manager

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.pay.PayManager
import com.zalrotia.pay.PayParams
import com.net.camera.MyApplication
import com.net.camera.ad.AdManager
import com.net.camera.base.MBBaseActivity
import com.net.camera.ext.debugLog
import com.net.camera.ext.launchCatch
import com.net.camera.ext.navigation
import com.net.camera.share.ShareListener
import com.net.camera.ui.main.MainActivity
import com.net.camera.ui.web.WebActivity
import com.net.camera.util.ShareUtil
import com.net.camera.util.TrackUtil
import com.net.camera.util.WechatUtil
import com.umeng.socialize.bean.SHARE_MEDIA
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.analytics.sdk.AnalysisManager
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.toJsonObjectOrNull
import com.xy.common.ext.toJsonString
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.extensions.pxToDp
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.StatusBarUtil
import common.util.log.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object WebEventManager {

   /**
    * Returns the current notification permission state. When notifications are off, it also opens
    * a settings screen as a side effect and still returns false, so the page must ask again after
    * the user comes back.
    */
   fun notificationsEnabled(webEvent: WebEvent): Boolean {
        //判断是否开启通知
        val notify: Boolean =
            NotificationManagerCompat.from(MyApplication.instance).areNotificationsEnabled()
        if (!notify) {
            val intent = Intent()
            try {
                //API 26（8.0）及以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, MyApplication.instance.packageName)
                    intent.putExtra(
                        Settings.EXTRA_CHANNEL_ID,
                        MyApplication.instance.applicationInfo.uid
                    )
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", MyApplication.instance.packageName)
                    intent.putExtra("app_uid", MyApplication.instance.applicationInfo.uid)
                }
                // With no attached web activity nothing is opened, but the false state is still
                // returned.
                webEvent.webActivity?.startActivity(intent)
            } catch (e: java.lang.Exception) {
                // The same Intent is reused, so extras put above stay on it when the action and
                // data are switched to the app details screen.
                e.printStackTrace()
                //出现异常则跳转到应用设置界面
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", MyApplication.instance.packageName, null)
                webEvent.webActivity?.startActivity(intent)
            }
        }
        return notify
    }

    /**
     * Returns a string only for query events; every other branch, an unknown id and any thrown
     * exception give null. The page therefore cannot tell a failed query from an event that has no
     * reply.
     */
    fun receiveWebData(webEvent: WebEvent): String? {
        try {
            debugLog("mEventId: ${webEvent.mEventId}, mData=${webEvent.mData},currentThread:+${Thread.currentThread()}")
            // Queries that must answer synchronously run on the calling thread, while UI-bound
            // actions are moved to Dispatchers.Main through launchCatch.
            when (webEvent.mEventId) {
                "refreshData" -> {
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        refreshData(webEvent)
                    }
                    return null
                }

                "share" -> {
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        share(webEvent)
                    }
                    return null
                }

                "toast" -> {
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        // The "toast" event only logs mData through AppLogger.i; nothing is shown
                        // on screen.
                        AppLogger.i(webEvent.mData)
                    }
                    return null
                }

                "makePicOrVideo" -> {
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        makePicOrVideo(webEvent)
                    }
                    return null
                }

                "postPointInfo" -> {
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        handlePoint(webEvent)
                    }
                    return null
                }

                "routerPath" -> {
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        handleRouter(webEvent)
                    }
                    return null
                }
                "playRewardAd" -> {
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        playRewardAd(webEvent)
                    }
                    return null
                }
                "appInfo" -> {
                    return appInfo()
                }
                "openLoadDialog" -> {
                    // Listeners of "WebLoadingDialogSwitch" read "1" as open and "0" as close.
                    LiveEventBus.get("WebLoadingDialogSwitch", String::class.java).post("1")
                    return null
                }
                "closeLoadDialog" -> {
                    LiveEventBus.get("WebLoadingDialogSwitch", String::class.java).post("0")
                    return null
                }
                "closeActivity" -> {
                    // The main screen is never finished, so the app keeps its root activity even
                    // if the page asks to close.
                    ActivityManager.currentActivity?.takeIf { it !is MainActivity }?.finish()
                    return null
                }
                "isWeChatInstalled" -> {
                    // Booleans are serialized with toJsonString, so the page receives JSON text
                    // rather than a native boolean.
                    return WechatUtil.isWeChatInstalled().toJsonString()
                }
                "isAliPayInstalled" -> {
                    return isAliPayInstalled(webEvent).toJsonString()
                }
                "pay" -> {
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        pay(webEvent)
                    }
                    return null
                }

                "authAli" -> {
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        authAli(webEvent)
                    }
                    return null
                }
                "notificationsEnabled" -> {
                    return notificationsEnabled(webEvent).toJsonString()
                }
                "refreshUserInfo" -> {
                    UserManager.requestUserInfo()
                    return null
                }
                else -> {
                    // Tells the page the event is unhandled by calling its appNoSupport script
                    // with the event id and app version, each wrapped in single quotes.
                    CoroutineScope(Dispatchers.Main).launchCatch {
                        (webEvent.webActivity as? WebActivity)
                            ?.postH5("appNoSupport('${webEvent.mEventId}','${XBaseConfig.appVersion}')")
                    }
                    return null
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception, because every when branch returns.
        return null
    }

    /**
     * Builds the app and device description for the page as a fastjson object and returns its JSON
     * text. Device and user fields depend on whether the first privacy rule was accepted.
     */
    private fun appInfo(): String? {
        val mAppInfoBean = JSONObject()
        mAppInfoBean["appKey"] = XBaseConfig.appKey
        mAppInfoBean["appPackage"] = XBaseConfig.appPackage
        mAppInfoBean["platform"] = "android"
        mAppInfoBean["clientSystemVersion"] = DeviceInfo.osVersion
        mAppInfoBean["appVersion"] = XBaseConfig.appVersion
        mAppInfoBean["channel"] = AppManager.getTrackChannel()
        mAppInfoBean["appSecret"] = AppManager.getAppSecret()
        mAppInfoBean["clientChannel"] = AppManager.getChannel()
        mAppInfoBean["clientDeviceUniqueId"] = DataStoreManager.deviceUniqueId
        mAppInfoBean["oaId"] = DeviceInfo.oaid
        mAppInfoBean["isReleasePackage"] = true
        // Null A/B values become empty strings, so both keys are always present.
        mAppInfoBean["ab-exp"] = XBaseConfig.abExp ?: ""
        mAppInfoBean["ab-isol"] = XBaseConfig.abIsol ?: ""
        XThemeDataStoreManager.let {
            mAppInfoBean["mapingFlag"] = if (it.trackSuccess) "1" else "0"
            mAppInfoBean["adPlatform"] = it.trackAdPlatform
            mAppInfoBean["advertiserId"] = it.trackAdvertiserId
            mAppInfoBean["adCampaignId"] = it.trackAdCampaignId
            mAppInfoBean["adCreativeId"] = it.trackAdCreativeId
        }
        mAppInfoBean["clientCurrentPage"] = AppManager.activityPageCode
        TrackUtil.run {
            // trackData is added only when a non-blank event_source exists, and it is stored as a
            // JSON string, not a nested object.
            if (event_source.isNullOrBlank().not()) {
                mAppInfoBean["trackData"] = org.json.JSONObject().run {
                    put("event_source", event_source)
                    put("resource_id", resource_id)
                    put("resource_name", resource_name)
                    toString()
                }
            }
        }
        // The status bar height is converted from px to dp, so the page can use it directly as a
        // CSS-like length.
        mAppInfoBean["statusBarHeight"] =
            StatusBarUtil.getStatusBarHeight(MyApplication.instance).pxToDp()
        // Only after the privacy rule is accepted are real device values and the user id and token
        // sent.
        if (DataStoreManager.isAgreeFirstRule) {
            mAppInfoBean["deviceId"] = DeviceInfo.deviceId
            mAppInfoBean["model"] = DeviceInfo.model
            mAppInfoBean["brand"] = DeviceInfo.brand
            mAppInfoBean["sysVersion"] = DeviceInfo.osVersion
            mAppInfoBean["uaUserId"] = UserManager.getUserID()
            // A user who is not logged in gets the literal token "anonymous" instead of an empty
            // value.
            mAppInfoBean["uaToken"] = UserManager.let {
                if (it.isLogin()) it.getUserToken() else "anonymous"
            }
        } else {
            // Without acceptance, the four device keys carry a fixed placeholder text, and
            // uaUserId and uaToken are left out entirely.
            mAppInfoBean["deviceId"] = "未通过隐私政策"
            mAppInfoBean["model"] = "未通过隐私政策"
            mAppInfoBean["brand"] = "未通过隐私政策"
            mAppInfoBean["sysVersion"] = "未通过隐私政策"
        }
        return mAppInfoBean.toJSONString()
    }

    /**
     * Starts a rewarded ad for the page. Every early exit or failure posts false on
     * "reward_ad_finish", so a waiting listener always gets an answer.
     */
    private fun playRewardAd(webEvent: WebEvent) {
        if (webEvent.mData.isNullOrEmpty()) {
            LiveEventBus.get("reward_ad_finish", Boolean::class.java).post(false)
            return
        }
        try {
            val jsonObject = webEvent.mData!!.toJsonObjectOrNull()
            val artType = jsonObject?.getString("artType")
            val artDataId = jsonObject?.getString("artDataId")
            if (artType.isNullOrEmpty() || artDataId.isNullOrEmpty()) {
                LiveEventBus.get("reward_ad_finish", Boolean::class.java).post(false)
                return
            }
            // The ad slot is chosen by artDataId: "10" selects rewardMakeVideo, and any other
            // value selects rewardMakePicture. For example, {"artType":"a","artDataId":"10"} plays
            // rewardMakeVideo with the extra string "artDataId=10@artType=a".
            val adId =
                if (artDataId == "10") DataStoreManager.adConfig.rewardMakeVideo else DataStoreManager.adConfig.rewardMakePicture
            // A non-AppCompatActivity web activity is passed as null; how AdManager handles that
            // decides the outcome.
            AdManager.playRewardAdForWeb(
                webEvent.webActivity as? AppCompatActivity,
                adId,
                "artDataId=$artDataId@artType=$artType"
            )
        } catch (e: Exception) {
            LiveEventBus.get("reward_ad_finish", Boolean::class.java).post(false)
            e.printStackTrace()
        }
    }

    /**
     * Asks the foreground screen to reload, but only if it is an MBBaseActivity; any other screen
     * ignores the event.
     */
    private fun refreshData(webEvent: WebEvent) {
        ActivityManager.currentActivity?.takeIf { it is MBBaseActivity<*, *> }?.let {
            CoroutineScope(Dispatchers.Main).launchCatch {
                (it as MBBaseActivity<*, *>).refreshData()
            }
        }
    }

    /**
     * Shares to WeChat when platformType is "1"; every other platformType is ignored. JSON errors,
     * including null mData, are caught and logged.
     */
    private fun share(webEvent: WebEvent) {
        try {
            val parseObject = JSON.parseObject(webEvent.mData)
            var platformType = parseObject.getString("platformType")
            if (platformType == "1") {
                val currentActivity = ActivityManager.currentActivity as? FragmentActivity
                val shareType = parseObject.getString("shareType")
                var platform = SHARE_MEDIA.WEIXIN
                // shareType "2" shares to the WeChat moments feed; any other value shares to a
                // WeChat chat.
                if (shareType == "2") {
                    platform = SHARE_MEDIA.WEIXIN_CIRCLE
                }
                val webUrl = parseObject.getString("webUrl")
                val title = parseObject.getString("title")
                val description = parseObject.getString("description")
                val image = parseObject.getString("image")
                // A blank or missing styleType defaults to "1". Style "1" shares a web link, "2"
                // an image and "3" plain text from description, and any other style does nothing.
                var styleType = if (parseObject.getString("styleType").isNullOrBlank()) {
                    "1"
                } else {
                    parseObject.getString("styleType")
                }
                currentActivity?.runOnUiThread({
                    var shareListener = ShareListener()
                    when (styleType) {
                        "1" ->
                            ShareUtil.shareWeb(
                                currentActivity,
                                platform,
                                webUrl,
                                title,
                                description,
                                image,
                                shareListener
                            )
                        "2" ->
                            ShareUtil.sharePic(currentActivity, platform, image, shareListener)
                        "3" ->
                            ShareUtil.shareText(currentActivity, platform, description, shareListener)
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only posts a "make_pic_or_video" signal on LiveEventBus; the page's mData is not used.
     */
    private fun makePicOrVideo(webEvent: WebEvent) {
        LiveEventBus.get("make_pic_or_video", String::class.java).post("make_pic_or_video")
    }


    /**
     * Forwards an analytics event from the page. Both eventName and eventData are required, and
     * eventData must itself be JSON object text, because org.json.JSONObject throws otherwise and
     * the event is dropped.
     */
    private fun handlePoint(webEvent: WebEvent) {
        if (webEvent.mData.isNullOrEmpty()) {
            return
        }
        try {
            val pointData = webEvent.mData!!.toJsonObjectOrNull()
            val eventName = pointData?.getString("eventName")
            val eventData = pointData?.getString("eventData")
            if (eventName.isNullOrEmpty() || eventData.isNullOrEmpty()) {
                return
            }
            AnalysisManager.getInstance().track(eventName, org.json.JSONObject(eventData))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Treats mData as a route string and hands it to the navigation extension; empty data is
     * ignored.
     */
    private fun handleRouter(webEvent: WebEvent) {
        try {
            if (webEvent.mData.isNullOrEmpty()) {
                return
            }
            webEvent.mData?.navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks for an app that can handle the alipays scheme by resolving a VIEW intent. A missing
     * web activity or a resolve error gives false.
     */
    private fun isAliPayInstalled(webEvent: WebEvent): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        var componentName: ComponentName? = null
        try {
            componentName = webEvent.webActivity?.let { intent.resolveActivity(it.packageManager) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return componentName != null
    }

    /**
     * Starts payment only when a web activity is attached and mData is non-empty. JSON that fails
     * to parse into PayParams yields null, and the page gets no reply.
     */
    private fun pay(webEvent: WebEvent) {
        webEvent.webActivity?.takeIf { webEvent.mData.isNullOrEmpty().not() }?.let {
            val payParams: PayParams? = try {
                if (webEvent.mData.isNullOrBlank()) null else JSON.parseObject(
                    webEvent.mData,
                    PayParamsTypeReference()
                )
            } catch (e: Exception) {
                null
            }
            payParams?.also { PayManager.startPay(it) }
        }
    }


    /**
     * Passes the raw mData string to PayManager.startAuth without parsing; it requires the same
     * web-activity and non-empty-data conditions as pay.
     */
    private fun authAli(webEvent: WebEvent) {
        webEvent.webActivity?.takeIf { webEvent.mData.isNullOrEmpty().not() }?.let {
            PayManager.startAuth(webEvent.mData)
        }
    }

}
