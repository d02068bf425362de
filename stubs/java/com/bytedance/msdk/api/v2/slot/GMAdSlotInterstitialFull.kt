// Stand-in for the ad mediation SDK (GroMore, com.bytedance.msdk), which no registry serves: only the members the app calls.
package com.bytedance.msdk.api.v2.slot

class GMAdSlotInterstitialFull private constructor(val width: Int, val height: Int, val userId: String?, val orientation: Int) {
    class Builder {
        private var width = 0
        private var height = 0
        private var userId: String? = null
        private var orientation = 0
        fun setImageAdSize(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun setUserID(userId: String?) = apply { this.userId = userId }
        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }
        fun build() = GMAdSlotInterstitialFull(width, height, userId, orientation)
    }
}
