// Stand-in for the ad mediation SDK (GroMore, com.bytedance.msdk), which no registry serves.
package com.bytedance.msdk.api.v2

fun interface GMSettingConfigCallback {
    fun configLoad()
}
