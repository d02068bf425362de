package com.net.camera.ad

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.msdk.api.UIUtils
import com.bytedance.msdk.api.format.TTNativeAdView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.xad.IFeedAdLoadListener
import com.zalrotia.xad.IInsertAdLoadListener
import com.zalrotia.xad.IRewardAdLoadListener
import com.zalrotia.xad.ITrackListener
import com.zalrotia.xad.XFeedAd
import com.zalrotia.xad.XFeedNativeAd
import com.zalrotia.xad.XInsertAd
import com.zalrotia.xad.bean.GainRewardBean
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.UserManager
import com.net.camera.util.TimeUtil
import com.net.camera.util.TrackUtil
import com.xy.common.ext.debugLog

object AdManager {
    /**
     * tab切换插屏广告各种验证
     */
    var lastInsertAdShowTimeForTab = 0L

    fun playRewardAdForWeb(
        activity: AppCompatActivity?,
        adId: String?,
        bizParams: String? = null,
    ) {
        if (adId.isNullOrBlank()) {
            LiveEventBus.get("reward_ad_finish", String::class.java).post("0@AdId is null")
            return
        }
        if (activity == null) {
            LiveEventBus.get("reward_ad_finish", String::class.java).post("0@Activity is null")
            return
        }
        var msg: String? = null
        var success = false
        val rewardAd = RewardAd(activity, UserManager.getUserID(), 1000)
        rewardAd.adLoadCallback = object : IRewardAdLoadListener {

            override fun onAdClick(dspId: String?, logId: String?) {
            }

            override fun onShow(isSuccess: Boolean, dspName: String?, logId: String?, ecpm: String?) {
                if (!isSuccess) {
                    success = false
                    msg = "AD no show"
                    LiveEventBus.get("reward_ad_finish", String::class.java)
                        .post("0@${msg}")
                }
            }

            override fun onRewardVerify(getRewardBean: GainRewardBean?) {
                success = getRewardBean != null
                msg = if (success) "AD show success" else "AD verify fail"
            }

            override fun onAdClosed() {
                if (success) {
                    LiveEventBus.get("reward_ad_finish", String::class.java).post("1@${msg}")
                } else {
                    LiveEventBus.get("reward_ad_finish", String::class.java).post("0@${msg}")
                }
            }

        }
        rewardAd.requestAd(adId, bizParams)

        // 页面销毁时释放广告并移除监听
        var obs : LifecycleEventObserver? = null
        obs = LifecycleEventObserver{ _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                rewardAd.destroy()
                obs?.let {
                    activity.lifecycle.removeObserver(it)
                }
            }
        }
        activity.lifecycle.addObserver(obs!!)
    }

    fun showFeedAdForMakeResource(activity: Activity, ttAd: TTNativeAdView, adContainer: FrameLayout) {
        if (UserManager.isVipMember()){
            ttAd.isVisible = false
            return
        }
        val feedId = DataStoreManager.adConfig.feedMakeVideo
        if (feedId.isNullOrBlank()) return
        val width = UIUtils.getScreenWidthDp(activity).toInt() - 24
        XFeedAd(activity as AppCompatActivity, width, false, null).loadAd(feedId, object : IFeedAdLoadListener{
            override fun onFeedAdList(ad: XFeedNativeAd?, message: Map<String, String>?) {
                if (ad != null) {
                    ttAd.isVisible = true
                    ad.handleAd(adContainer, 0)
                }
            }

            override fun onAdClick(adId: String?, codeBits: String?) {
                TrackUtil.adClick(adId, "信息流广告", codeBits)
            }

            override fun onShow(result: Boolean, adId: String?, codeBits: String?, price: String?) {
                if (result) {
                    TrackUtil.adShow(adId, "信息流广告", codeBits, price)
                }
            }

            override fun onAdClosed() {
            }

        })
    }

    // tab切换插屏广告
    fun showInsertAdForTabSwitch(activity: AppCompatActivity) {
        if (UserManager.isVipMember()) {
            debugLog("tab切换 vip = ${UserManager.isVipMember()}","isVipMember")
            return
        }
        val insertAdId = DataStoreManager.adConfig.insertTabSwitch
        if (insertAdId.isNullOrBlank()) return

        val insertAdInterval = DataStoreManager.globalConfig.tab_interstitial_ad_interval ?: 45
        if (System.currentTimeMillis() - lastInsertAdShowTimeForTab < 1000 * insertAdInterval) {
            debugLog("tab切换插屏广告： 间隔时间不满足","adLoad")
            return
        }
        val showAdMaxNum = DataStoreManager.globalConfig.tab_interstitial_ad_day_limit
        debugLog("tab切换插屏广告： 每日上限 showAdMaxNum = $showAdMaxNum ","adLoad")
        if (showAdMaxNum == null || showAdMaxNum == 0) {
            return
        }
        // 当前是哪一天
        var showDate = DataStoreManager.showInsertAdDateForTab
        var currentShowCount = DataStoreManager.insertAdShowNumForTab

        // 如果当前时间不是同一天，重置显示次数
        if (showDate == 0L || !TimeUtil.isToday(showDate)) {
            showDate = System.currentTimeMillis()
            currentShowCount = 0

            DataStoreManager.showInsertAdDateForTab = showDate
            DataStoreManager.insertAdShowNumForTab = currentShowCount
        }

        debugLog("tab切换插屏广告：今天显示第 $currentShowCount 次广告了","adLoad")
        // 没达到每日上限
        if (currentShowCount < showAdMaxNum!!) {
            lastInsertAdShowTimeForTab = System.currentTimeMillis()

            XInsertAd(activity, UserManager.getUserID()).loadAd(insertAdId, object : IInsertAdLoadListener{
                override fun onAdClick(sdkName: String?, adCode: String?) {
                    TrackUtil.adClick(sdkName, "插屏广告", adCode)
                }

                override fun onShow(result: Boolean, adId: String?, codeBits: String?, price: String?) {
                    if (result) {
                        debugLog("tab切换插屏广告：广告显示成功","adLoad")
                        val currentShowCount = DataStoreManager.insertAdShowNumForTab
                        DataStoreManager.insertAdShowNumForTab = currentShowCount + 1

                        TrackUtil.adShow(adId, "插屏广告", codeBits, price)
                    }
                }
            }, object : ITrackListener {
                override fun adRequest(adId: String) {
                    TrackUtil.adRequest(adId, "插屏广告")
                }

                override fun adReturn(adId: String, codeBits: String?) {
                    TrackUtil.adReturn(adId, "插屏广告")
                }
            })
        } else {
            if(currentShowCount >= showAdMaxNum!!){
                debugLog("tab切换插屏广告：达到每日上限数量 showAdMaxNum = $showAdMaxNum ","adLoad")
            }
        }
    }

}
