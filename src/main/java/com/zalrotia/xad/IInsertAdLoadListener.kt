/*
 * Callbacks for an insert ad; only onAdClosed has an empty default.
 */
package com.zalrotia.xad

interface IInsertAdLoadListener {
    fun onAdClosed() {}
    fun onAdClick(adId: String?, codeBits: String?)
    fun onShow(result: Boolean, adId: String? = null, codeBits: String? = null, price: String? = null)
}
