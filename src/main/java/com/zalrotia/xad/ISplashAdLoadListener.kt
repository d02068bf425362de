/*
 * Callbacks for a splash ad; all three methods must be implemented.
 */
package com.zalrotia.xad

interface ISplashAdLoadListener {
    fun onAdClosed()
    fun onAdClick(adId: String?, codeBits: String?)
    fun onShow(result: Boolean, adId: String? = null, codeBits: String? = null, price: String? = null)
}
