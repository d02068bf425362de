// Stand-in for the ad mediation SDK (GroMore, com.bytedance.msdk), which no registry serves: what its splash,
// native (feed), banner, reward and interstitial ads do for the app. No ad network is reached: an ad with an id
// loads (on the main thread, after the call returns), shows a plain placeholder view that can be clicked and
// closed, and reports through the callbacks given; an ad without an id fails to load.
package com.bytedance.msdk.api.v2.ad

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.msdk.api.AdError

class GMAdEcpmInfo(val preEcpm: String?, val adNetworkRitId: String?, val adNetworkPlatformId: String?)

open class StandInAd(val context: Context, val adId: String) {
    var isReady = false
        private set
    private var destroyed = false
    var adView: View? = null
        private set

    val adNetworkRitId: String get() = "standin-$adId"
    val showEcpm: GMAdEcpmInfo get() = GMAdEcpmInfo("0", adNetworkRitId, "standin")

    fun load(onLoaded: () -> Unit, onFailed: (AdError) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (destroyed) return@post
            if (adId.isBlank()) {
                onFailed(AdError(NO_AD_ID, "no ad id"))
            } else {
                isReady = true
                onLoaded()
            }
        }
    }

    /** Adds the placeholder to [container]: a tap on it is a click, its "×" closes it. */
    fun show(container: ViewGroup, label: String, onClick: () -> Unit, onClose: () -> Unit): View {
        val frame = FrameLayout(context).apply {
            setBackgroundColor(Color.rgb(0x2E, 0x4A, 0x7A))
            contentDescription = "ad:$adId"
            setOnClickListener { onClick() }
        }
        frame.addView(TextView(context).apply {
            text = label
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        frame.addView(TextView(context).apply {
            text = "×"
            textSize = 20f
            setTextColor(Color.WHITE)
            setPadding(24, 8, 24, 8)
            contentDescription = "close"
            setOnClickListener {
                (frame.parent as? ViewGroup)?.removeView(frame)
                onClose()
            }
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        container.addView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        adView = frame
        return frame
    }

    open fun destroy() {
        destroyed = true
        isReady = false
        (adView?.parent as? ViewGroup)?.removeView(adView)
        adView = null
    }

    companion object {
        const val NO_AD_ID = 40001
    }
}
