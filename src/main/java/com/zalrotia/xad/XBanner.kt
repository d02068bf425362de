/*
 * Loads one banner through the ad SDK. The tracker hears of the request and the return, and a
 * loaded ad replaces whatever the container held. The listener hears of clicks, closes and the
 * show with its eCPM, while a failure is logged and reported as onShow(false).
 */
package com.zalrotia.xad

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.msdk.api.v2.ad.StandInAd
import com.xy.common.ext.debugLog

/** Banner ad of [width] x [height] (dp) shown in [container]. */
class XBanner(
    var activity: AppCompatActivity,
    var width: Int,
    var height: Int,
    var container: ViewGroup
) {
    /**
     * Kept so that destroy can release the ad from the latest load.
     */
    private var bannerAd: StandInAd? = null

    fun loadAd(adId: String, adLoadCallback: IBannerAdLoadListener, trackListener: ITrackListener? = null) {
        trackListener?.adRequest(adId)
        val ad = StandInAd(activity, adId)
        bannerAd = ad
        ad.load({
            trackListener?.adReturn(adId, ad.adNetworkRitId)
            container.removeAllViews()
            ad.show(container, "AD", { adLoadCallback.onAdClick(adId, ad.adNetworkRitId) }, { adLoadCallback.onAdClosed() })
            adLoadCallback.onShow(true, adId, ad.adNetworkRitId, ad.showEcpm.preEcpm)
        }, {
            debugLog("XBanner 广告加载失败 : adId = $adId , code = ${it.code},message = ${it.message} ", "adLoad")
            adLoadCallback.onShow(false)
        })
    }

    fun destroy() {
        bannerAd?.destroy()
        bannerAd = null
    }
}
