/*
 * Loads one feed ad without showing it: a loaded ad is wrapped in an XFeedNativeAd for the caller
 * to show later. The listener gets onFeedAdList on success and on failure alike, and a failed ad
 * is destroyed at once.
 */
package com.zalrotia.xad

import androidx.appcompat.app.AppCompatActivity
import com.bytedance.msdk.api.v2.ad.StandInAd
import com.xy.common.ext.debugLog

/**
 * Loads a feed ad of [width] x [height] (dp; 0 = fit the content). The loaded ad reaches the listener as an
 * XFeedNativeAd, together with [customDataMap].
 */
class XFeedAd(
    var activity: AppCompatActivity,
    var width: Int,
    var height: Int = 0,
    var customDataMap: Map<String, String>? = null
) {
    /**
     * fixedHeight picks a 16:9 height with integer division: a width of 360 gives 360 * 9 / 16 =
     * 202.
     */
    constructor(activity: AppCompatActivity, width: Int, fixedHeight: Boolean, customDataMap: Map<String, String>?) :
        this(activity, width, if (fixedHeight) width * 9 / 16 else 0, customDataMap)

    private var feedAd: XFeedNativeAd? = null

    fun loadAd(adId: String, adLoadCallback: IFeedAdLoadListener, trackListener: ITrackListener? = null) {
        trackListener?.adRequest(adId)
        val ad = StandInAd(activity, adId)
        ad.load({
            trackListener?.adReturn(adId, ad.adNetworkRitId)
            // The previous wrapper is destroyed before the new one replaces it, so only the latest
            // loaded ad is held.
            feedAd?.destroy()
            feedAd = XFeedNativeAd(ad, adLoadCallback)
            adLoadCallback.onFeedAdList(feedAd, customDataMap)
        }, {
            debugLog("XFeedAd 广告加载失败 : adId = $adId , code = ${it.code},message = ${it.message} ", "adLoad")
            ad.destroy()
            adLoadCallback.onShow(false)
            adLoadCallback.onFeedAdList(null, customDataMap)
        })
    }

    fun destroy() {
        feedAd?.destroy()
        feedAd = null
    }
}
