/*
 * Loads a reward ad, shows it over the activity's content view and reports the request, return,
 * show and clicks. The reward rests on one delayed message on a main-thread handler, and closing
 * the ad or calling destroy clears that message.
 */
package com.zalrotia.xad

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.msdk.api.v2.ad.StandInAd
import com.xy.common.ext.debugLog
import com.zalrotia.xad.bean.RewardAdVerifyResult
import java.util.UUID

/**
 * Reward ad over the activity. Once it has played for [PLAY_MILLIS] the reward is handed to verifyAd, with the
 * order's [customData] as extra, for the server to verify; closing it earlier earns nothing.
 */
class XRewardAd(
    var activity: AppCompatActivity,
    var userId: String,
    var amount: Int
) {
    private var rewardAd: StandInAd? = null
    private val handler = Handler(Looper.getMainLooper())

    fun loadAd(customData: String?, adId: String?, adLoadCallback: IRewardAdLoadListener, trackListener: ITrackListener? = null) {
        // A null id is loaded as an empty string, and the same string goes to the tracker and the
        // listener.
        val id = adId ?: ""
        trackListener?.adRequest(id)
        val ad = StandInAd(activity, id)
        rewardAd = ad
        ad.load({
            trackListener?.adReturn(id, ad.adNetworkRitId)
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            ad.show(content, "AD", { adLoadCallback.onAdClick(id, ad.adNetworkRitId) }, {
                // Clearing this instance's handler cancels the pending verifyAd: closed at 2 s,
                // nothing is verified; closed at 4 s, verifyAd already ran at 3 s.
                handler.removeCallbacksAndMessages(null)
                adLoadCallback.onAdClosed()
            })
            adLoadCallback.onShow(true, id, ad.adNetworkRitId, ad.showEcpm.preEcpm)
            handler.postDelayed({
                // A fresh random UUID is made for each reward, alongside the order's customData
                // and the showing network's platform id.
                adLoadCallback.verifyAd(
                    RewardAdVerifyResult(UUID.randomUUID().toString(), customData, ad.showEcpm.adNetworkPlatformId, 0, null, "reward")
                )
            }, PLAY_MILLIS)
        }, {
            debugLog("XRewardAd 广告加载失败 : adId = $id , code = ${it.code},message = ${it.message} ", "adLoad")
            adLoadCallback.onShow(false)
        })
    }

    fun destroy() {
        handler.removeCallbacksAndMessages(null)
        rewardAd?.destroy()
        rewardAd = null
    }

    companion object {
        const val PLAY_MILLIS = 3000L
    }
}
