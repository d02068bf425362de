/*
 * Pairs an XFeedAd with its XFeedNativeAd data; either may be null.
 */
package com.net.camera.bean

import com.zalrotia.xad.XFeedAd
import com.zalrotia.xad.XFeedNativeAd

class FeedAdBean {
    var data: XFeedNativeAd? = null
    var feedAd: XFeedAd? = null
}
