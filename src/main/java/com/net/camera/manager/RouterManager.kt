package com.net.camera.manager

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.net.camera.MyApplication
import com.net.camera.ad.AdManager
import com.net.camera.base.MBBaseDialogFragment
import com.net.camera.ext.debugLog
import com.net.camera.ext.navigation
import com.net.camera.ext.request
import com.net.camera.ext.withParams
import com.net.camera.network.Request
import com.net.camera.ui.main.MainActivity
import com.net.camera.ui.web.WebActivity
import com.xy.xframework.extensions.openBrowser
import com.xy.xframework.lifecycle.ActivityManager
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object RouterManager {

    //注册app协议
    const val ROUTER_SCHEME = "aicamera:/"
    private const val ROUTER_HOST_WEB = "web"
    private const val ROUTER_HOST_APP = "app"
    private const val ROUTER_HOST_ANDROID = "android"
    private const val ROUTER_HOST_EVENT = "event"
    private const val ROUTER_HOST_URI = "androidActionUri"

    const val ROUTER_TEST = "/app/TestActivity"
    const val ROUTER_MAIN = "/app/MainActivity"
    const val ROUTER_SPLASH = "/app/SplashActivity"
    const val ROUTER_SECOND_SPLASH_AD = "/app/SecondSplashAdActivity"
    const val ROUTER_LOGIN = "/app/LoginActivity"
    const val ROUTER_DELETE_ACCOUNT = "/app/DeleteAccountActivity"
    const val ROUTER_WEB_NATIVE = "/app/WebNativeActivity"
    const val ROUTER_WEB = "/app/WebActivity"
    const val ROUTER_DIALOG_WEB = "/app/WebDialog"
    const val ROUTER_BACK_DROP_CATEGORY = "/app/BackdropCategoryActivity"
    const val ROUTER_BACK_DROP_CATEGORY_PHOTO = "/app/BackdropPhotoCategoryActivity"
    const val ROUTER_BACK_DROP_DETAIL = "/app/BackdropSourceDetailActivity"
    const val ROUTER_MATTING_CATEGORY = "/app/MattingCategoryActivity"
    const val ROUTER_AI_VIDEO_CATEGORY = "/app/AiVideoCategoryActivity"
    const val ROUTER_VIDEO_SOURCE_CATEGORY = "/app/VideoSourceCategoryActivity"
    const val ROUTER_VIDEO_SOURCE_CATEGORY_WITHOUT_BG = "/app/SourceCategoryActivity"
    const val ROUTER_SOURCE_DETAIL = "/app/SourceDetailActivity"
    const val ROUTER_BACK_DROP_AI_PRO = "/app/PhotoshopMargeActivity"
    const val ROUTER_AI_HAIR = "/app/AiHairFuncActivity"
    const val ROUTER_AI_HAIR_PRO = "/app/AiHairProActivity"
    const val ROUTER_AI_VIDEO_RESULT = "/app/AiVideoResultActivity"
    const val ROUTER_PHOTO_FIX = "/app/FuncPhotoFixActivity"
    const val ROUTER_SETTING = "/app/SettingActivity"
    const val ROUTER_ABOUT_US = "/app/AboutUsActivity"
    const val ROUTER_DEVELOP_TOOL = "/app/DevelopToolActivity"
    const val ROUTER_PHOTO_AI_PRODUCTION = "/app/AiPhotoProductionActivity"
    const val ROUTER_PLAY_REWARD_AD = "/app/playRewardAd"

    /**
     * Assigned the full route string as soon as the scheme check passes, before the host is
     * examined. It is therefore set even for routes whose host matches nothing.
     */
    var currentRouter = ""
    private const val EVENT_REQUEST_GET = "/requestByGet"
    private const val EVENT_REQUEST_POST = "/requestByPost"

    fun isWebRouter(url: String): Boolean {
        if (url.indexOf("/app/WebActivity") != -1 || url.indexOf("/app/WebDialog") != -1) {
            return true
        }
        return false
    }

    /**
     * Any exception thrown while handling the route is caught below and reported as (false,
     * exception message).
     */
    fun routerPare(
        routerStr: String, callback: ((isSuccess: Boolean, message: Any?) -> Unit)? = null
    ) {
        debugLog("路由router = $routerStr")
        try {
            // An empty string is reported as (false, "路由为空"); a string that is blank but not empty
            // passes this check and then fails the scheme test.
            if (routerStr.isNotEmpty()) {
                //android Router 协议
                if (routerStr.startsWith("$ROUTER_SCHEME/")) {
                    currentRouter = routerStr
                    val uri = Uri.parse(routerStr)
                    when (uri.host) {
                        ROUTER_HOST_WEB -> {
                            // Uri.getQueryParameter already decodes the value once, so URLDecoder
                            // decodes it a second time. This matters only for double-encoded urls;
                            // if decoding throws, the once-decoded value is used. With no current
                            // activity nothing opens and the callback is not called.
                            val url = uri.getQueryParameter("url")
                            val currentActivity = ActivityManager.getCurrentActivity()
                            if (currentActivity != null) {
                                val openUrl = try { URLDecoder.decode(url) } catch (e: Exception) { url }
                                currentActivity.openBrowser(openUrl)
                            }
                        }

                        ROUTER_HOST_APP -> {
                            // Captured once, before any navigation. It is used as the ARouter
                            // context and as the page that finishActivity may close later.
                            val currentActivity = ActivityManager.getCurrentActivity()
                            // Checked before requiredLogin, so reward ads never redirect to login.
                            // A current activity that is not an AppCompatActivity is passed as
                            // null.
                            if (uri.path == "/playRewardAd") {
                                val adId = uri.getQueryParameter("adId")
                                val bizParams = uri.getQueryParameter("bizParams")
                                val activity = if (currentActivity is AppCompatActivity) {
                                    currentActivity
                                } else {
                                    null
                                }
                                AdManager.playRewardAdForWeb(activity, adId, bizParams)
                                return
                            }

                            // With requiredLogin=true and no bound account, the login page opens
                            // and receives the whole original route string as routerUrl. Every
                            // later app path, refreshWebActivity included, is skipped in that
                            // case.
                            val requiredLogin = uri.getQueryParameter("requiredLogin") //强制登录
                            if (requiredLogin?.toBoolean() == true) {
                                if (!UserManager.isUserBindAccount()) {
                                    ROUTER_LOGIN.withParams("routerUrl", routerStr).navigation()
                                    return
                                }
                            }
                            if (uri.path == "/refreshWebActivity") {
                                // Reloads the web fragment only when the activity returned by
                                // getLastTwo is a WebActivity and url is non-empty. Either way
                                // this branch returns without calling the callback.
                                val activity = ActivityManager.getLastTwo()
                                val jumpUrl = uri.getQueryParameter("url")
                                if (activity is WebActivity && jumpUrl?.isNotEmpty() == true) {
                                    activity.webFragment.loadUrl(jumpUrl)
                                }
                                return
                            }

                            if (uri.path == "/MattingCategoryActivity") {
                                val hasBanner = uri.getQueryParameter("hasBanner")
                                if (hasBanner == "true") {
                                    val resultRouter = routerStr.replace(
                                        "MattingCategoryActivity", "BackdropCategoryActivity"
                                    )
                                    resultRouter.navigation(callback)
                                } else {
                                    val resultRouter = routerStr.replace(
                                        "MattingCategoryActivity", "BackdropPhotoCategoryActivity"
                                    )
                                    resultRouter.navigation(callback)
                                }
                                return
                            }

                            if (uri.path == "/AiVideoCategoryActivity") {
                                val hasBanner = uri.getQueryParameter("hasBanner")
                                if (hasBanner == "true") {
                                    // Same rewriting as the matting alias. For example
                                    // hasBanner=false or a missing hasBanner turns
                                    // ".../AiVideoCategoryActivity" into
                                    // ".../SourceCategoryActivity".
                                    val resultRouter = routerStr.replace(
                                        "AiVideoCategoryActivity", "VideoSourceCategoryActivity"
                                    )
                                    resultRouter.navigation(callback)
                                } else {
                                    val resultRouter = routerStr.replace(
                                        "AiVideoCategoryActivity", "SourceCategoryActivity"
                                    )
                                    resultRouter.navigation(callback)
                                }
                                return
                            }

                            // Only the path is used here, with "/app" in front; the query is
                            // copied key by key below.
                            val postcard = ARouter.getInstance().build("/app${uri.path}")
                            val keys = uri.queryParameterNames
                            // The keys are copied into a mutable set so that extend_param is
                            // always visited. When the route lacks it, the value stored by
                            // DataStoreManager is used instead.
                            val hashKeys = HashSet(keys)
                            if (!hashKeys.contains("extend_param")) {
                                hashKeys.add("extend_param")
                            }

                            var fastGoMain = false
                            var clearTop = false
                            var finishActivity = false
                            // Each value is URL-decoded again on top of getQueryParameter's own
                            // decoding. Literal "true"/"false" become boolean extras, except
                            // finishActivity, which stays local. Other non-blank values become
                            // string extras, and blank or null values are dropped. The flag keys
                            // are kept as extras too: "?id=5&clearTop=1&finishActivity=true"
                            // yields withString("id","5"), withString("clearTop","1"),
                            // clearTop=true and finishActivity=true.
                            for (key in hashKeys) {
                                var values = uri.getQueryParameter(key)
                                if (key == "extend_param" && values == null) {
                                    values = DataStoreManager.readCurrentActivityExtendParam()
                                } else if (key == "fastGoMain" && values == "1") {
                                    fastGoMain = true
                                } else if (key == "clearTop" && values == "1") {
                                    clearTop = true
                                }
                                if (!values.isNullOrBlank()) {
                                    values = URLDecoder.decode(values)
                                    debugLog("路由router key = $key , values = $values")
                                    if (values == "true" || values == "false") {
                                        if (key == "finishActivity") {
                                            finishActivity = values.toBoolean()
                                        } else {
                                            postcard.withBoolean(key, values.toBoolean())
                                        }
                                    } else {
                                        postcard.withString(key, values)
                                    }
                                }
                            }

                            //回到首页
                            if (fastGoMain) {
                                // Runs before navigation, so every page except those whose simple
                                // class name is MainActivity is finished first. The new target
                                // then opens on top of the main page, still using the activity
                                // captured earlier as context.
                                val finishActivityClassName = MainActivity::class.java.simpleName
                                ActivityManager.finishActivityExcept(finishActivityClassName)
                            }
                            //清楚栈中的页面
                            if (clearTop) {
                                postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }

                            // For an activity route ARouter starts the page. For a fragment route
                            // it returns the new instance, which is handled below. The callback
                            // fires with (true, null) only from onArrival, posted to the main
                            // thread; onLost and onInterrupt report nothing.
                            val result = if (callback == null) {
                                postcard.navigation(currentActivity)
                            } else {
                                postcard.navigation(currentActivity, object : NavigationCallback {
                                    override fun onFound(postcard: Postcard?) {}
                                    override fun onLost(postcard: Postcard?) {}
                                    override fun onArrival(postcard: Postcard?) {
                                        CoroutineScope(Dispatchers.Main).launch {
                                            callback.invoke(true, null)
                                        }
                                    }

                                    override fun onInterrupt(postcard: Postcard?) {}
                                })
                            }

                            //需要关闭当前页面
                            if (finishActivity) {
                                // The captured page is closed only after navigation has been
                                // started, and never when it is the MainActivity.
                                if (currentActivity !is MainActivity) {
                                    currentActivity?.finish()
                                }
                            }

                            // A dialog fragment is only created by navigation, so the postcard
                            // extras are attached here as its arguments. showCallback calls the
                            // callback 1000 ms after the dialog reports it is shown. The dialog is
                            // shown on the activity that is current now, which must be an
                            // AppCompatActivity for the cast to hold.
                            if (currentActivity is AppCompatActivity && result is MBBaseDialogFragment<*, *>) {
                                result.arguments = postcard.extras
                                result.showCallback = {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        delay(1000)
                                        callback?.invoke(true, null)
                                    }
                                }
                                result.show(ActivityManager.getCurrentActivity() as AppCompatActivity)
                            }
                        }

                        ROUTER_HOST_ANDROID -> {
                            //跳转系统页面
                            val action = uri.getQueryParameter("action")
                            val intent = Intent()
                            try {
                                // On O and later the package name goes under EXTRA_APP_PACKAGE and
                                // the uid under EXTRA_CHANNEL_ID. Older versions use the
                                // "app_package" and "app_uid" extras.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    intent.action = action
                                    intent.putExtra(
                                        Settings.EXTRA_APP_PACKAGE,
                                        MyApplication.instance.packageName
                                    )
                                    intent.putExtra(
                                        Settings.EXTRA_CHANNEL_ID,
                                        MyApplication.instance.applicationInfo.uid
                                    )
                                } else {
                                    intent.action = action
                                    intent.putExtra(
                                        "app_package", MyApplication.instance.packageName
                                    )
                                    intent.putExtra("app_uid", MyApplication.instance.applicationInfo.uid)
                                }
                                ActivityManager.getCurrentActivity()?.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // If starting the requested action throws, the same intent is
                                // reused to open this app's details page in system settings. If
                                // that also throws, the outer catch reports (false, message).
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", MyApplication.instance.packageName, null)
                                intent.putExtra("package", MyApplication.instance.packageName)
                                ActivityManager.getCurrentActivity()?.startActivity(intent)
                            }
                        }

                        ROUTER_HOST_URI -> {
                            try {
                                val action = uri.getQueryParameter("action")
                                val uriData = uri.getQueryParameter("uri")
                                // Every query key other than "uri" and "action" is copied as a
                                // string extra. For example "?action=A&uri=B&from=c" builds
                                // Intent(A) with data B and extra from=c. Failures are only
                                // printed and never reach the callback.
                                val intent = Intent(action)
                                if (!uriData.isNullOrBlank()) {
                                    intent.data = Uri.parse(uriData)
                                }
                                val keys = uri.queryParameterNames
                                keys?.forEach { key ->
                                    if (!key.isNullOrBlank() && key != "uri" && key != "action") {
                                        intent.putExtra(key, uri.getQueryParameter(key))
                                    }
                                }
                                ActivityManager.getCurrentActivity()?.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        ROUTER_HOST_EVENT -> {
                            // The raw string is forwarded unchanged; handleRouterEvent parses it
                            // again and reads only the path and query.
                            handleRouterEvent(routerStr, callback)
                        }
                    }
                } else {
                    //请使用正规跳转协议
                    debugLog("请使用正规跳转协议")
                    callback?.invoke(false, "路由跳转协议错误")
                }
            } else {
                debugLog("路由配置有问题：路由为空")
                callback?.invoke(false, "路由为空")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.invoke(false, e.message)
            debugLog("路由配置有问题: ${e.message}")
        }
    }

    /**
     * 执行一些通用操作
     */
    private fun handleRouterEvent(
        routerStr: String, callback: ((isSuccess: Boolean, message: Any?) -> Unit)? = null
    ) {
        // An unknown path or a blank url does nothing and never calls the callback. Otherwise
        // every query key except url is sent as a request parameter with its decoded string value.
        // The network outcome reaches the callback as (false, error) or (true, data).
        val uri = Uri.parse(routerStr)
        when (uri.path) {
            EVENT_REQUEST_GET -> {
                val url = uri.getQueryParameter("url")
                if (!url.isNullOrBlank()) {
                    var params: HashMap<String, Any?> = HashMap()
                    val keys = uri.queryParameterNames
                    keys?.forEach { key ->
                        if (key != "url") {
                            params[key] = uri.getQueryParameter(key)
                        }
                    }
                    Request.getRequest<Any>(url, params).request(true, onError = {
                        callback?.invoke(false, it)
                    }, onSuccess = {
                        callback?.invoke(true, it)
                    })
                }
            }

            // Identical to the GET branch except that the request goes through
            // Request.postRequest.
            EVENT_REQUEST_POST -> {
                val url = uri.getQueryParameter("url")
                if (!url.isNullOrBlank()) {
                    var params: HashMap<String, Any?> = HashMap()
                    val keys = uri.queryParameterNames
                    keys?.forEach { key ->
                        if (key != "url") {
                            params[key] = uri.getQueryParameter(key)
                        }
                    }
                    Request.postRequest<Any>(url, params).request(true, onError = {
                        callback?.invoke(false, it)
                    }, onSuccess = {
                        callback?.invoke(true, it)
                    })
                }
            }
        }
    }
}
