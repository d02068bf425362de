/*
 * Shows a full-screen second splash ad and then closes itself. initView starts the load. If the ad
 * config has no splashAgain id, the page finishes at once. Otherwise XSplashAd draws into
 * splashContainer, and the page finishes when the ad closes or fails to show. Clicks, shows,
 * requests and returns are all sent to TrackUtil under the splash-ad label.
 */
package com.net.camera.ad

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.xad.ISplashAdLoadListener
import com.zalrotia.xad.ITrackListener
import com.zalrotia.xad.R
import com.zalrotia.xad.XSplashAd
import com.net.camera.base.MBBaseActivity
import com.net.camera.base.MBBaseViewModel
import com.net.camera.databinding.ActivitySecondSplashAdBinding
import com.net.camera.manager.DataStoreManager
import com.net.camera.util.TrackUtil

@Route(path = "/app/SecondSplashAdActivity")
class SecondSplashAdActivity : MBBaseActivity<ActivitySecondSplashAdBinding, MBBaseViewModel>() {

    /**
     * The layout id comes from the ad library's R class, while the binding type is the app's
     * ActivitySecondSplashAdBinding.
     */
    override fun getLayoutId() = R.layout.activity_second_splash_ad

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        initAd()
    }

    /**
     * Leaving this empty without calling super ignores Back, so the page ends only through the
     * finish calls in initAd.
     */
    override fun onBackPressed() {

    }

    override fun getPageName(): String {
        return "二次开屏广告页"
    }


    private fun initAd(){
        val splashAgainId = DataStoreManager.adConfig.splashAgain
        // isNullOrBlank also treats an empty or whitespace-only id as missing.
        if(splashAgainId.isNullOrBlank()){
            //如果没有二次开屏广告直接finish
            finish()
        }else{
            XSplashAd(this, true, binding.splashContainer)
                .loadAd(
                    splashAgainId,
                    object : ISplashAdLoadListener {

                        override fun onAdClick(adId: String?, codeBits: String?) {
                            TrackUtil.adClick(adId, "开屏广告", codeBits)
                        }

                        override fun onAdClosed() {
                            finish()
                        }

                        override fun onShow(
                            result: Boolean,
                            adId: String?,
                            codeBits: String?,
                            price: String?
                        ) {
                            // Only successful shows are tracked. A failed show ends the page right
                            // away instead of waiting for a close event.
                            if(result){
                                TrackUtil.adShow(adId, "开屏广告", codeBits, price)
                            }

                            if (!result) {
                                finish()
                            }

                        }

                    },
                    object : ITrackListener {

                        override fun adRequest(adId: String) {
                            TrackUtil.adRequest(adId,"开屏广告")
                        }

                        override fun adReturn(adId: String, adCode: String?) {
                            TrackUtil.adReturn(adId,"开屏广告")
                        }

                    }
                )
        }
    }
}
