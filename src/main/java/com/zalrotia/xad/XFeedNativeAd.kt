package com.zalrotia.xad

import android.view.ViewGroup
import com.bytedance.msdk.api.v2.ad.StandInAd

/** A loaded feed (native) ad; handleAd shows it in a list row or dialog container. */
class XFeedNativeAd(
    private val ad: StandInAd,
    private val adLoadCallback: IFeedAdLoadListener
) {
    fun handleAd(container: ViewGroup, position: Int) {
        container.removeAllViews()
        ad.show(container, "AD", { adLoadCallback.onAdClick(ad.adId, ad.adNetworkRitId) }, {
            container.removeAllViews()
            adLoadCallback.onAdClosed()
        })
        adLoadCallback.onShow(true, ad.adId, ad.adNetworkRitId, ad.showEcpm.preEcpm)
    }

    val adNetworkPlatformId: Int? get() = ad.showEcpm.adNetworkPlatformId?.toIntOrNull()

    fun destroy() = ad.destroy()
}
