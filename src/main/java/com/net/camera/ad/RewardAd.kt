/*
 * Runs a server-backed rewarded-ad flow. requestAd first asks the server to create a prepaid order
 * for the ad id, and only on success calls loadAd with the order's extra data and a listener that
 * records request and return tracking events. Every ad event is passed on to adLoadCallback, which
 * is read when each event fires, so it should be set before requestAd. The reward is checked by
 * the server through Request.adComplete, not on the device. At most one XRewardAd is held at a
 * time, because both loadAd and destroy release the previous one.
 */
package com.net.camera.ad

import androidx.appcompat.app.AppCompatActivity
import com.zalrotia.xad.IRewardAdLoadListener
import com.zalrotia.xad.ITrackListener
import com.zalrotia.xad.XRewardAd
import com.zalrotia.xad.bean.RewardAdVerifyResult
import com.net.camera.ext.request
import com.net.camera.network.Request
import com.net.camera.util.TrackUtil
import com.xy.common.ext.debugLog

class RewardAd(
    var activity: AppCompatActivity,
    var userId: String,
    var amount: Int
) {

    var xRewardAd: XRewardAd? = null

    //广告加载回调
    var adLoadCallback: IRewardAdLoadListener? = null

    /**
     * 加载广告
     */
    private fun loadAd(customData: String? = null, adId: String?, trackListener: ITrackListener? = null) {

        // Releases any earlier ad before replacing it, so a repeated request does not drop an ad
        // object that is still live.
        xRewardAd?.destroy()
        xRewardAd = XRewardAd(activity, userId, amount)

        xRewardAd?.loadAd(customData, adId, object : IRewardAdLoadListener {
            override fun onAdClick(adId: String?, codeBits: String?) {
                adLoadCallback?.onAdClick(adId, codeBits)
            }

            override fun onAdClosed() {
                adLoadCallback?.onAdClosed()
            }

            override fun onShow(result: Boolean, adId: String?, codeBits: String?, price: String?) {
                adLoadCallback?.onShow(result, adId, codeBits, price)
            }

            // Sends the SDK's verify result to the server and passes the server's answer on. Any
            // request error reaches onRewardVerify as null, so the listener must treat null as a
            // failed check.
            override fun verifyAd(verifyResult: RewardAdVerifyResult) {
                debugLog("RewardAd 查询订单接口", TAG)
                Request.adComplete(verifyResult)
                    .request(
                        errorBlock = {
                            debugLog("RewardAd 验证广告结果，error = ${it.message}", TAG)
                            adLoadCallback?.onRewardVerify(null)
                        },
                        successBlock = {
                            adLoadCallback?.onRewardVerify(it)
                        }
                    )
            }

        }, trackListener)
    }

    /**
     * Clearing the field lets a later requestAd build a new ad without destroying this one a
     * second time.
     */
    fun destroy() {
        xRewardAd?.destroy()
        xRewardAd = null
    }

    /**
     * 创建订单并加载激励广告
     */
    fun requestAd(adId: String, bizParams: String? = null) {
        // If the order request fails, onShow(false) is reported and no ad is loaded. A null
        // response passes null custom data to loadAd.
        Request.adRequestForReward(adId, bizParams)
            .request(
                errorBlock = {
                    debugLog("RewardAd 创建预付款订单异常，error = ${it.message}", TAG)
                    adLoadCallback?.onShow(false)
                },
                successBlock = {
                    loadAd(it?.extra, adId, object : ITrackListener {
                        override fun adRequest(adId: String) {
                            TrackUtil.adRequest(adId,"激励视频广告")
                        }

                        override fun adReturn(adId: String, adCode: String?) {
                            TrackUtil.adReturn(adId,"激励视频广告")
                        }
                    })
                }
            )
    }

    companion object {
        private const val TAG = "adLoad"
    }
}
