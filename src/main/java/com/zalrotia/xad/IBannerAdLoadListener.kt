/*
 * Callbacks for a banner ad; only onAdClosed has an empty default body.
 */
package com.zalrotia.xad

interface IBannerAdLoadListener {
    fun onAdClosed() {}
    fun onAdClick(adId: String?, codeBits: String?)
    fun onShow(result: Boolean, adId: String? = null, codeBits: String? = null, price: String? = null)
}
