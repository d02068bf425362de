/*
 * Callbacks for a feed ad's events and for delivering the loaded XFeedNativeAd with custom data.
 */
package com.zalrotia.xad

interface IFeedAdLoadListener {
    fun onAdClosed()
    fun onAdClick(adId: String?, codeBits: String?)
    fun onShow(result: Boolean, adId: String? = null, codeBits: String? = null, price: String? = null)
    fun onFeedAdList(feedNativeAds: XFeedNativeAd? = null, customDataMap: Map<String, String>?)
}
