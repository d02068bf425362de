/*
 * Callbacks for a reward ad: close, click and show, plus optional reward verification hooks.
 */
package com.zalrotia.xad

import com.zalrotia.xad.bean.GainRewardBean
import com.zalrotia.xad.bean.RewardAdVerifyResult

interface IRewardAdLoadListener {
    fun onAdClosed()
    fun onAdClick(adId: String?, codeBits: String?)
    fun onShow(result: Boolean, adId: String? = null, codeBits: String? = null, price: String? = null)
    /**
     * Both verification hooks default to empty bodies.
     */
    fun verifyAd(verifyResult: RewardAdVerifyResult) {}
    fun onRewardVerify(result: GainRewardBean? = null) {}
}
