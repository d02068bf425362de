/*
 * Wraps another BaseNFView and passes its message to the base class; showing records a track event
 * before delegating, while dismissing only delegates.
 */
package com.xy.awake.xypush.notification.bean

import android.content.Context
import com.xy.awake.xypush.analysis.AnalysisEvent

/**
 * Tracks the showing of the wrapped view.
 */
class AnalysisNFView(private val nfView: BaseNFView) : BaseNFView(nfView.message) {
    override fun showNFView(context: Context) {
        AnalysisEvent.showTrackEvent(message)
        nfView.showNFView(context)
    }

    override fun dismissNFView() {
        nfView.dismissNFView()
    }
}
