// Stand-in for the ad mediation SDK (GroMore, com.bytedance.msdk), which no registry serves: only the members the app calls.
package com.bytedance.msdk.api

class AdError(@JvmField val code: Int, @JvmField val message: String?)
