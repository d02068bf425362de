/*
 * Loads and shows one full-screen interstitial ad through the ByteDance mediation SDK for a given
 * activity and user. loadAd starts a request right away if the SDK config is ready, or defers it
 * to a config callback. loadInterstitialAd builds a portrait slot sized to the screen and requests
 * the ad. When the ad is cached, showInterstitial attaches a display listener and shows it.
 * Outcomes reach the caller through IInsertAdLoadListener, and the optional ITrackListener
 * receives request and return events. mInterstitialAd is shared by all callbacks and is replaced
 * on each load; destroy releases it after a failure or close.
 */
package com.zalrotia.xad

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.UIUtils
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.xy.common.ext.debugLog

class XInsertAd(
    var activity: AppCompatActivity,
    var userId: String
) {

    /**
     * Each load replaces this reference, and the callbacks read network ids and eCPM from
     * whichever ad it currently holds.
     */
    var mInterstitialAd: GMInterstitialFullAd? = null
    /**
     * Kept so that a later loadAd or destroy can unregister a config callback that is still
     * pending.
     */
    private var mSettingConfigCallback: GMSettingConfigCallback? = null

    private fun loadInterstitialAd(adId: String, adLoadCallback: IInsertAdLoadListener,trackListener: ITrackListener?=null) {
        val gmAdLoadCallback: GMInterstitialFullAdLoadCallback =
            object : GMInterstitialFullAdLoadCallback {
                // A load failure is reported as onShow(false), and the ad is then released, so the
                // caller gets exactly one negative result.
                override fun onInterstitialFullLoadFail(adError: AdError) {
                    debugLog(
                        "XInsertAd 广告加载失败 : adId = $adId , code = ${adError.code},message = ${adError.message} ",
                        "adLoad"
                    )
                    adLoadCallback.onShow(false)
                    destroy()
                }

                // At this point the ad is loaded but not yet cached, so only tracking happens here
                // and showing waits for onInterstitialFullCached.
                override fun onInterstitialFullAdLoad() {
                    debugLog("XInsertAd 广告加载成功", "adLoad")
                    trackListener?.adReturn(adId,mInterstitialAd?.adNetworkRitId)
                }

                // Showing starts on its own once the ad is cached, so callers never need to
                // request display themselves.
                override fun onInterstitialFullCached() {
                    debugLog("XInsertAd 缓存成功", "adLoad")
                    showInterstitial(adId, adLoadCallback)
                }
            }

        // The ad object must exist before adRequest is tracked and loadAd is called, because the
        // callbacks read it.
        mInterstitialAd = GMInterstitialFullAd(activity, adId)
        // trace
        trackListener?.adRequest(adId)
        // The requested image size is the full screen width and height reported by UIUtils.
        val builder =
            GMAdSlotInterstitialFull.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity))
                .setUserID(userId)
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        mInterstitialAd?.loadAd(builder.build(), gmAdLoadCallback)
    }


    /**
     * 显示插屏广告
     */
    private fun showInterstitial(adId: String, adLoadCallback: IInsertAdLoadListener) {
        // The safe-call yields null when there is no ad, and comparing with true treats both null
        // and false as not ready.
        if (mInterstitialAd?.isReady != true) {
            debugLog("XInsertAd 广告已经无效，建议重新请求", "adLoad")
            adLoadCallback.onShow(false)
            destroy()
            return
        }
        //监听插屏广告状态回调
        mInterstitialAd?.setAdInterstitialFullListener(object : GMInterstitialFullAdListener {
            override fun onInterstitialFullShow() {
                debugLog("XInsertAd : 开始展示", "adLoad")
                // On success the listener receives the ad id, the network placement id and the
                // preEcpm of the shown ad, and any of these may be null.
                adLoadCallback.onShow(true,adId,mInterstitialAd?.adNetworkRitId,mInterstitialAd?.showEcpm?.preEcpm)
            }

            override fun onInterstitialFullShowFail(adError: AdError) {
                debugLog("插屏广告显示失败 : adId = $adId , code = ${adError.code} , message = ${adError.message}", "adLoad")
                adLoadCallback.onShow(false)
                destroy()
            }

            override fun onInterstitialFullClick() {
                adLoadCallback.onAdClick(adId,mInterstitialAd?.adNetworkRitId)
                debugLog("XInsertAd : 点击广告", "adLoad")
            }

            // Closing ends the ad's lifecycle: the caller is told first, then the ad is released.
            override fun onInterstitialFullClosed() {
                debugLog("XInsertAd : 关闭广告", "adLoad")
                adLoadCallback.onAdClosed()
                destroy()
            }

            override fun onAdLeftApplication() {
                debugLog("XInsertAd : onAdLeftApplication", "adLoad")
            }


            override fun onSkippedVideo() {
                debugLog("XInsertAd : 点击跳过视频", "adLoad")
            }

            override fun onVideoComplete() {
                debugLog("XInsertAd : 视频播放完成", "adLoad")
            }

            override fun onVideoError() {
                debugLog("XInsertAd : 视频出错", "adLoad")
            }

            override fun onRewardVerify(rewardItem: RewardItem) {
                debugLog("XInsertAd onRewardVerify", "adLoad")

            }

            override fun onAdOpened() {
                debugLog(
                    "XInsertAd 广告展示对应的 代码位ID = ${mInterstitialAd?.showEcpm?.adNetworkRitId}, 广告商 = ${mInterstitialAd?.showEcpm?.adNetworkPlatformId}}",
                    "adLoad"
                )
                debugLog("XInsertAd : onAdOpened", "adLoad")
            }

        })

        mInterstitialAd?.showAd(activity)
    }

    /**
     * The reference stays in mInterstitialAd after destroy until the next load replaces it.
     */
    fun destroy() {
        mInterstitialAd?.destroy()
        mSettingConfigCallback?.let { GMMediationAdSdk.unregisterConfigCallback(it) }
    }

    fun loadAd(adId: String, adLoadCallback: IInsertAdLoadListener,trackListener: ITrackListener?=null) {//开始请求插屏广告
        // If the config is ready the request goes out immediately; otherwise it runs once the SDK
        // reports that the config has loaded.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadInterstitialAd(adId, adLoadCallback,trackListener)
        } else {
            // Any earlier pending callback is dropped first, so only the latest call's adId and
            // listeners are used when the config arrives.
            mSettingConfigCallback?.let { GMMediationAdSdk.unregisterConfigCallback(it) }
            mSettingConfigCallback = GMSettingConfigCallback {
                loadInterstitialAd(adId, adLoadCallback,trackListener)
            }
            //注册配置加载回调
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback)
        }
    }
}
