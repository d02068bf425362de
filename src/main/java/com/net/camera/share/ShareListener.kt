/*
 * Implements the Umeng share callbacks by only writing a debug log for each event; as an open
 * class, subclasses override just the events they act on.
 */
package com.net.camera.share

import com.net.camera.ext.debugLog
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

open class ShareListener : UMShareListener {
    override fun onCancel(platform: SHARE_MEDIA) {
        debugLog("onCancel : SHARE_MEDIA = $platform")
    }

    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        debugLog("onError : SHARE_MEDIA = $platform")
    }

    override fun onResult(platform: SHARE_MEDIA) {
        debugLog("onResult : SHARE_MEDIA = $platform")
    }

    /**
     * ShareDialog also calls this directly before handing an image share to ShareUtil.
     */
    override fun onStart(platform: SHARE_MEDIA) {
        debugLog("onStart : SHARE_MEDIA = $platform")
    }
}
