/*
 * Runs the app's startup network requests and background preloading. The prepare functions start
 * the resource, global config, agreement, ad config and function switch requests, each handing its
 * result to a separate handler. A startup launch-count guard, a landing-page frequency check, a
 * sequential hidden WebView preloader and parallel image preloading sit alongside them. Shared
 * state is held in DataStoreManager and in the object's own request counter.
 */
package com.net.camera.manager

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zalrotia.artcamera.R
import com.net.camera.MyApplication
import com.net.camera.bean.FunctionSwitchConfigBean
import com.net.camera.bean.StartJumpBean
import com.net.camera.bean.WebPreload
import com.net.camera.ext.launchIOCatch
import com.net.camera.ext.request
import com.net.camera.network.Request
import com.net.camera.util.TimeUtil
import com.tencent.smtt.sdk.WebView
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.xframework.web.WebBaseFragment
import com.xy.xframework.web.WebCallback
import com.xy.xframework.web.setWebCallback
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

object PrepareLoadManager {

    //启动接口请求次数
    var currentTime = 0

    fun startJump(
        isFirst: String,
        trackExtendParams: String? = null,
        callback: ((String) -> Unit)? = null
    ) {
        Log.d("monitor", "@13 请求落地页接口")
        // The caller's callback is wired only to loadTask; an error is only logged.
        Request.startJump(trackExtendParams, isFirst).request(
            callback = StartJumpErrorLogger,
            loadTask = { handleStartJumpList(it, callback) }
        )
    }

    //根据展示频率判断落地页是否可用
    fun isUsed(startJumpBean: StartJumpBean): Boolean {
        // An entry with no id is never usable, because the frequency checks below look up show
        // times by id.
        val id = startJumpBean.id
        if (id.isNullOrEmpty()) return false
        return when (startJumpBean.frequency) {
            // Frequencies 1 and 2 are always allowed.
            1, 2 -> true
            // Frequency 3 allows at most once per day: an entry last shown yesterday passes, while
            // one shown earlier today fails.
            3 -> {
                val time = DataStoreManager.startJumpShowTimeList[id]
                time == null || !TimeUtil.isToday(time)
            }
            // Frequency 4 allows the entry only if it has never been recorded as shown; any other
            // frequency value is rejected.
            4 -> !DataStoreManager.startJumpShowTimeList.containsKey(id)
            else -> false
        }
    }

    fun requestTabList(callback: ((String) -> Unit)? = null) {
        Log.d("monitor", "@17 请求首页tab数据")
        // Both error handling and success handling receive the caller's callback.
        Request.tabList.request(
            callback = TabListErrorHandler(callback),
            loadTask = { requestTabListResult(it, callback) }
        )
    }

    fun requestStartUp(callback: ((String) -> Unit)? = null) {
        // Each call past the guard increments the counter, so the first and second calls proceed
        // and the third returns without a request.
        if (currentTime >= 2) return
        currentTime++
        val deviceUniqueId = if (DataStoreManager.deviceUniqueId == "")
            // A missing unique id is generated once and stored, so later calls send the same
            // value.
            DeviceInfo.getDeviceUniqueId(MyApplication.instance).apply {
                DataStoreManager.deviceUniqueId = this
            }
        else DataStoreManager.deviceUniqueId
        debugLog("deviceUniqueId = $deviceUniqueId , oaid = ${DeviceInfo.oaid}", "XCommon")
        val hashMap = HashMap<String, String>()
        hashMap["deviceId"] = DeviceInfo.deviceId
        hashMap["appVersion"] = XBaseConfig.appVersion
        hashMap["platform"] = "android"
        hashMap["clientDeviceUniqueId"] = deviceUniqueId
        hashMap["oaid"] = DeviceInfo.oaid

        Log.d("monitor", "@15 请求设备上报接口")
        Request.startUp(hashMap).request(
            callback = StartUpErrorHandler(callback),
            loadTask = { StartUpCoroutine(callback)(it) }
        )
    }

    fun preWebView(
        activity: FragmentActivity,
        webPreloadList: List<WebPreload>? = null,
        callback: (() -> Unit)? = null
    ) {
        // An empty or null list, or a destroyed activity, still invokes the callback, so callers
        // waiting on completion are not left hanging.
        if (webPreloadList.isNullOrEmpty()) {
            callback?.invoke()
            return
        }
        if (activity.isDestroyed) {
            callback?.invoke()
            return
        }
        // Index into webPreloadList of the page currently loading; both callbacks advance it, and
        // it drives both the next load and the completion check.
        var currentLoadPosition = 0
        // URL of the page that last reported an error; its later finish is not counted again.
        var failedUrl: String? = null
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
        // The 1x1 container is reused across calls; an existing one is emptied so an earlier
        // fragment's views do not remain.
        var webviewContainer = rootView.findViewById<View>(R.id.preWebView)
        if (webviewContainer == null) {
            webviewContainer = FrameLayout(activity)
            webviewContainer.id = R.id.preWebView
            // Adding it at 1x1 pixel keeps the pages attached to the window while they are
            // practically invisible.
            rootView.addView(webviewContainer, 1, 1)
        } else {
            (webviewContainer as FrameLayout).removeAllViews()
        }
        val fragment = WebBaseFragment()
        // Loading is chained: each finish or error starts the next URL in the same WebView, so
        // pages load one at a time in list order.
        fragment.setWebCallback(object : WebCallback {
            override fun initView(webview: WebView) {
                // Fully transparent background so the tiny view draws nothing visible.
                webview.setBackgroundColor(0x00000000)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // With three items, an error on item 0 advances to item 1 and starts it; the
                // finish later reported for item 0's URL is dropped here instead of advancing a
                // second time.
                if (url != null && url == failedUrl) {
                    failedUrl = null
                    return
                }
                if (currentLoadPosition < webPreloadList.size) {
                    // Marks the finished URL's map entry as loaded and writes the map back through
                    // DataStoreManager.webPreload; URLs missing from the map are left as they are.
                    DataStoreManager.webPreload = DataStoreManager.webPreload.apply {
                        val item = webPreloadList[currentLoadPosition]
                        debugLog(
                            "加载完成 currentLoadPosition = $currentLoadPosition , url = ${item.url}",
                            "preWebView"
                        )
                        this[item.url]?.isLoaded = true
                    }
                }
                currentLoadPosition++
                if (currentLoadPosition < webPreloadList.size) {
                    val item = webPreloadList[currentLoadPosition]
                    debugLog(
                        "开始加载 currentLoadPosition = $currentLoadPosition , url = ${item.url}",
                        "preWebView"
                    )
                    view?.loadUrl(item.url)
                } else {
                    debugLog("全部加载完成", "preWebView")
                    (webviewContainer as FrameLayout).removeAllViews()
                    callback?.invoke()
                }
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                debugLog(
                    "加载失败 : currentLoadPosition = $currentLoadPosition , p2 = $description,p3 = $failingUrl",
                    "preWebView"
                )
                // Records the failed URL so the finish event that may follow for it is ignored.
                failedUrl = failingUrl
                currentLoadPosition++
                if (currentLoadPosition < webPreloadList.size) {
                    val item = webPreloadList[currentLoadPosition]
                    debugLog(
                        "开始加载 currentLoadPosition = $currentLoadPosition , url = ${item.url}",
                        "preWebView"
                    )
                    view?.loadUrl(item.url)
                } else {
                    debugLog("全部加载完成", "preWebView")
                    (webviewContainer as FrameLayout).removeAllViews()
                    callback?.invoke()
                }
            }

        })
        // The first URL is passed to the fragment as its "url" argument; later URLs are loaded by
        // the callbacks above.
        val item = webPreloadList[currentLoadPosition]
        debugLog(
            "开始加载 currentLoadPosition = $currentLoadPosition , url = ${item.url}",
            "preWebView"
        )
        val bundle = Bundle()
        bundle.putString("url", item.url)
        fragment.arguments = bundle
        // State loss is allowed so the transaction can still commit after the activity has saved
        // its state.
        activity.supportFragmentManager.beginTransaction().run {
            replace(R.id.preWebView, fragment)
            commitAllowingStateLoss()
        }
    }

    private fun preloadResource() {
        Log.d("monitor", "@20 请求预加载资源接口")
        // The response is stored in DataStoreManager before the preload overload is called with
        // it.
        Request.preloadResource.request(
            loadTask = {
                DataStoreManager.preloadResource = it
                preloadResource(it)
            }
        )
    }

    private fun requestAdConfig() {
        Log.d("monitor", "@25 请求广告配置接口")
        Request.adConfig.request(
            loadTask = { AdConfigCoroutine()(it) }
        )
    }

    private fun requestGlobalConfig() {
        Log.d("monitor", "@23 请求配置接口")
        Request.globalConfigInfo.request(
            callback = RequestGlobalConfigError,
            loadTask = { GlobalConfigCoroutine()(it) }
        )
    }

    /**
     * These calls only start the requests, so they do not wait for one another, and their results
     * may arrive in any order.
     */
    fun prepareFirst() {
        preloadResource()
        requestGlobalConfig()
        prepareSecond()
        requestAdConfig()
        requestFunctionConfig()
    }

    fun prepareSecond() {
        AgreementManager.requestAgreementList()
    }

    private fun requestFunctionConfig(
        pageCode: String? = null,
        callBack: ((FunctionSwitchConfigBean) -> Unit)? = null
    ) {
        Log.d("monitor", "@27 请求功能开关接口")
        // Only the success path is handled here; no error callback is passed.
        Request.getFunctionConfigInfo(pageCode).request(
            false,
            loadTask = { FunctionConfigCoroutine(callBack)(it) }
        )
    }

    fun preloadFunctionData() {
        GlobalScope.launchIOCatch {
            // coroutineScope suspends until every async child finishes, so the launched job ends
            // only after all image downloads complete.
            coroutineScope {
                val block = PreloadThemeImageBlock
                val tasks = ArrayList<Deferred<Int>>()
                // Each module gets its own async task, so the blocking Glide downloads run in
                // parallel; a null list adds no tasks.
                DataStoreManager.themeModuleList?.forEach { xThemeModuleBean ->
                    val task = async {
                        preloadThemeImageFirst(block, xThemeModuleBean)
                        // The Int result only gives the Deferred list a type; it is never read.
                        0
                    }
                    tasks.add(task)
                }
                DataStoreManager.functionModuleList?.forEach { xThemeModuleBean ->
                    val task = async {
                        preloadThemeImageSecond(block, xThemeModuleBean)
                        0
                    }
                    tasks.add(task)
                }
                // Each task already catches its own exceptions, so a single failed image does not
                // cancel the other downloads.
                tasks.awaitAll()
            }
        }
    }

}
