// Stand-in for the ad mediation SDK (GroMore, com.bytedance.msdk), which no registry serves.
package com.bytedance.msdk.api.v2.ad.interstitialFull

import com.bytedance.msdk.api.AdError

interface GMInterstitialFullAdLoadCallback {
    fun onInterstitialFullLoadFail(adError: AdError)
    fun onInterstitialFullAdLoad()
    fun onInterstitialFullCached()
}
