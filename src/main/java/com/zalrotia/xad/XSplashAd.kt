/*
 * Loads a splash ad into the container, choosing a default id when none is given. The ad ends
 * either when the user closes it or when a timer fires after SHOW_MILLIS. Both paths go through
 * one close function, so onAdClosed runs at most once for each shown ad.
 */
package com.zalrotia.xad

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.msdk.api.v2.ad.StandInAd
import com.xy.common.ext.debugLog

/**
 * Splash ad in [container]. It closes itself after [SHOW_MILLIS] unless the user closes it first; a hot-start
 * splash ([isAgain]) falls back to XAdManager's second-splash default id, a cold one to the splash default id.
 */
class XSplashAd(
    var activity: AppCompatActivity,
    var isAgain: Boolean,
    var container: ViewGroup
) {
    private var splashAd: StandInAd? = null
    private val handler = Handler(Looper.getMainLooper())

    fun loadAd(adId: String?, adLoadCallback: ISplashAdLoadListener, trackListener: ITrackListener? = null) {
        // A null or blank id falls back to the default for this kind of start; if that default is
        // null too, an empty id is loaded.
        val id = adId.takeUnless { it.isNullOrBlank() }
            ?: (if (isAgain) XAdManager.splashAgainDefaultAdId else XAdManager.splashDefaultAdId) ?: ""
        trackListener?.adRequest(id)
        val ad = StandInAd(activity, id)
        splashAd = ad
        ad.load({
            trackListener?.adReturn(id, ad.adNetworkRitId)
            var closed = false
            val close = {
                if (!closed) {
                    closed = true
                    adLoadCallback.onAdClosed()
                }
            }
            ad.show(container, "AD", { adLoadCallback.onAdClick(id, ad.adNetworkRitId) }, close)
            adLoadCallback.onShow(true, id, ad.adNetworkRitId, ad.showEcpm.preEcpm)
            handler.postDelayed({
                // The timer acts only while this ad is still the current one, so an earlier ad's
                // timer cannot close an ad from a later loadAd.
                if (splashAd === ad) {
                    ad.destroy()
                    close()
                }
            }, SHOW_MILLIS)
        }, {
            debugLog("XSplashAd 广告加载失败 : adId = $id , code = ${it.code},message = ${it.message} ", "adLoad")
            adLoadCallback.onShow(false)
        })
    }

    fun destroy() {
        handler.removeCallbacksAndMessages(null)
        splashAd?.destroy()
        splashAd = null
    }

    companion object {
        const val SHOW_MILLIS = 5000L
    }
}
