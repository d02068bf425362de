// Stand-in for the ad mediation SDK (GroMore, com.bytedance.msdk), which no registry serves.
package com.bytedance.msdk.api.v2.ad.interstitialFull

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem

interface GMInterstitialFullAdListener {
    fun onInterstitialFullShow()
    fun onInterstitialFullShowFail(adError: AdError)
    fun onInterstitialFullClick()
    fun onInterstitialFullClosed()
    fun onAdLeftApplication()
    fun onSkippedVideo()
    fun onVideoComplete()
    fun onVideoError()
    fun onRewardVerify(rewardItem: RewardItem)
    fun onAdOpened()
}
