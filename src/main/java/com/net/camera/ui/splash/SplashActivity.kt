/*
 * Runs the launch screen, which holds the user until two separate readiness flags are both set and
 * then routes onward. The ad flag is raised when the splash ad fails to show or is closed, or at
 * once when no ad is shown, such as for VIP members, an unconfigured slot or the first run. The
 * business flag is raised by the application's business initialisation callback, which may also
 * deliver a route for an attribution page. Each readiness path ends in goMain, so whichever
 * finishes last triggers navigation. A privacy dialog gates everything on first launch, and a
 * three-tap gesture on the enter view can pause navigation for a developer password check.
 */
package com.net.camera.ui.splash

import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.artcamera.R
import com.zalrotia.xad.ISplashAdLoadListener
import com.zalrotia.xad.ITrackListener
import com.zalrotia.xad.XSplashAd
import com.net.camera.MyApplication
import com.net.camera.base.MBBaseActivity
import com.net.camera.databinding.ActivitySplashBinding
import com.net.camera.ext.navigation
import com.net.camera.ext.pageRouter
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.UserManager
import com.net.camera.ui.dialog.PrivacyPolicyDialog
import com.net.camera.ui.main.MainActivity
import com.net.camera.ui.source.sourceIdVideoPreCache
import com.net.camera.util.AppTrafficStatsUtils
import com.net.camera.util.DialogUtil
import com.net.camera.util.TrackUtil
import com.xy.xframework.statusBar.StatusBarUtil

/**
 * 启动屏
 */
@Route(path = "/app/SplashActivity")
class SplashActivity : MBBaseActivity<ActivitySplashBinding, SplashViewModel>() {

    var isFirst = false
    /**
     * Route taken instead of the main page when set; it is filled from the business callback and
     * read only when goTo runs, so a route arriving after navigation is ignored.
     */
    var routerUrl: String? = null
    /**
     * adReady and businessReady are each set by a separate asynchronous path; neither is ever
     * reset, and navigation waits for both.
     */
    var adReady = false
    var businessReady = false
    var splashAd: XSplashAd? = null

    /**
     * While true, goMain does nothing, so a late ad or business callback can't navigate away from
     * the developer password dialog.
     */
    var goToDevTool = false
    /**
     * Tap counter for enterView: it starts at 1 and rises on each tap, so the third tap sees 3 and
     * opens the developer dialog; it then stops rising, so every later tap opens the dialog again.
     */
    var clickNum = 1

    /**
     * 如果'adReady'和'businessReady'都是true则进入首页
     */
    fun goMain() {
        if (goToDevTool) {
            return
        }
        // Runs on every call, even while navigation is still waiting for the other flag.
        MainActivity.init()
        if (adReady && businessReady) {
            goTo()
        }
    }

    /**
     * 路由跳转到首页或归因落地页
     */
    private fun goTo() {
        if (routerUrl.isNullOrBlank()) {
            // The splash screen finishes only if routing succeeds, so a failed route leaves it
            // open.
            // a deep link's page (RouterActivity's "url") is handed on to the main page, which opens it
            val link = mapOf("url" to intent.getStringExtra("url"), "extend_param" to intent.getStringExtra("extend_param"))
            navigation("/app/MainActivity".pageRouter(link)) { result, _ ->
                if (result) {
                    finish()
                }
            }
        } else {
            routerUrl?.let { navigation(it) { result, _ -> if (result) finish() } }
        }
        "@36 首页路由跳转完成".let {
            Log.d("monitor", it)
        }
    }

    /**
     * 初始化开屏广告
     */
    private fun initAd(adId: String) {
        "@31 开屏广告启动".let {
            Log.d("monitor", it)
        }
        splashAd = XSplashAd(this, false, binding.splashContainer)
        splashAd?.loadAd(adId, object : ISplashAdLoadListener {
            override fun onShow(result: Boolean, adId: String?, codeBits: String?, price: String?) {
                // A shown ad only records the impression; readiness then waits for onAdClosed.
                if (result) {
                    TrackUtil.adShow(adId, "开屏广告", codeBits, price)
                } else {
                    "@32 开屏广告失败".let {
                        Log.d("monitor", it)
                    }
                    adReady = true
                    goMain()
                }
            }

            override fun onAdClick(adId: String?, codeBits: String?) =
                TrackUtil.adClick(adId, "开屏广告", codeBits)


            override fun onAdClosed() {
                adReady = true
                "@33 开屏广告关闭".let { Log.d("monitor", it) }
                goMain()
            }
        }, object : ITrackListener {
            override fun adRequest(adId: String) = TrackUtil.adRequest(adId, "开屏广告")
            override fun adReturn(adId: String, adCode: String?) = TrackUtil.adReturn(adId, "开屏广告")
        })
    }

    /**
     * 启动业务初始化,如果开屏渲染完成会直接进入首页
     * @param isShowAd true显示开屏广告,false不显示广告
     */
    private fun initBusiness(isShowAd: Boolean) {
        "@5 开始业务初始化".let {
            Log.d("monitor", it)
        }
        showBuildTime()
        val splashFirst = DataStoreManager.adConfig.splashFirst
        // The ad is skipped, and the ad flag set at once, when showing is off, the user is a VIP,
        // or no splash slot is configured.
        if ((isShowAd && !UserManager.isVipMember() && !splashFirst.isNullOrBlank())) {//不是VIP会员并且配置了开屏广告位
            splashFirst.let { initAd(it) }//加载第一个开屏位
        } else {
            adReady = true
            goMain()
        }
        // The callback receives strings: "business" marks readiness, while a value like
        // "x@/app/SourceDetailActivity?id=1" splits into two parts and sets routerUrl to the
        // second; a value with two '@' signs gives three parts and is ignored.
        MyApplication.getInstance().initBusiness {
            if ("business" == it) {
                businessReady = true
                "@29 启动业务初始化完成".let {
                    Log.d("monitor", it)
                }
                goMain()
            } else if (it.contains("@")) {
                try {
                    val list: List<String> = it.split("@")
                    if (list.size == 2) {
                        "@30 获取到归因落地页路由地址".let {
                            Log.d("monitor", it)
                        }
                        routerUrl = list[1]
                        // Detail-page routes get their video pre-cached before navigation.
                        if (routerUrl?.contains("/app/SourceDetailActivity") == true) {
                            routerUrl?.let { it1 -> sourceIdVideoPreCache(it1) }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 显示隐私政策
     */
    private fun showPrivacyPolicyDialog() {
        //隐私政策弹窗
        PrivacyPolicyDialog.newInstance().apply {
            clickBtnListener = object : PrivacyPolicyDialog.ClickBtnListener {
                override fun onClickConfirmListener() {
                    DataStoreManager.isAgreeFirstRule = true
                    isFirst = true
                    // First launch passes false, so no splash ad is shown right after consent.
                    initBusiness(false)
                }

                override fun onClickRefuseListener() {
                    finish()
                }
            }
        }.show(this)
    }

    override fun finish() {
        // Zero animation resources remove the exit transition for every finish, including those
        // after routing or refusing the privacy dialog.
        overridePendingTransition(0, 0)
        super.finish()
    }

    override fun initView() {
        "@3 开屏页启动".let {
            Log.d("monitor", it)
        }
        super.initView()
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        //开始监听网络请求流量
        AppTrafficStatsUtils.start()

        binding.enterView.setOnClickListener {
            if (clickNum == 3) {
                goToDevTool = true
                DialogUtil.showDevelopDialog(
                    this@SplashActivity,
                    object : DialogUtil.DevelopClickListener {
                        override fun onClick(password: String?, view: View?) {
                            if (password == DataStoreManager.globalConfig.developer_page_secret_key) {
                                navigation("/app/DevelopToolActivity")
                                finish()
                            } else {
                                // A wrong password clears the pause and retries navigation, in
                                // case both flags became ready meanwhile.
                                goToDevTool = false
                                goMain()
                            }
                        }
                    }
                )
                return@setOnClickListener
            }
            clickNum++
        }

        "@4 开屏页初始化完成".let {
            Log.d("monitor", it)
        }
        // Business start waits for recorded privacy consent; otherwise the dialog decides whether
        // to start or close.
        if (DataStoreManager.isAgreeFirstRule) {
            initBusiness(true)
        } else {
            showPrivacyPolicyDialog()
        }
    }

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getPageName(): String = "开屏页"

    /**
     * 销毁开屏广告
     */
    override fun onDestroy() {
        // Releases the ad when the activity is destroyed, whether or not it was shown.
        splashAd?.destroy()
        super.onDestroy()
    }

    private fun showBuildTime() {
    }


}
