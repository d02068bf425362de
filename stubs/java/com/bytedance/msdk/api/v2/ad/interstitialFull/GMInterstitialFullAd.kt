// Stand-in for the ad mediation SDK (GroMore, com.bytedance.msdk), which no registry serves: an interstitial ad
// as a placeholder over the activity's content (see StandInAd).
package com.bytedance.msdk.api.v2.ad.interstitialFull

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.msdk.api.v2.ad.StandInAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull

class GMInterstitialFullAd(activity: Activity, adId: String) : StandInAd(activity, adId) {
    private var listener: GMInterstitialFullAdListener? = null

    fun loadAd(slot: GMAdSlotInterstitialFull, callback: GMInterstitialFullAdLoadCallback) {
        load({
            callback.onInterstitialFullAdLoad()
            callback.onInterstitialFullCached()
        }, { callback.onInterstitialFullLoadFail(it) })
    }

    fun setAdInterstitialFullListener(listener: GMInterstitialFullAdListener?) {
        this.listener = listener
    }

    fun showAd(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        show(content, "AD", { listener?.onInterstitialFullClick() }, { listener?.onInterstitialFullClosed() })
        listener?.onInterstitialFullShow()
        listener?.onAdOpened()
    }
}
