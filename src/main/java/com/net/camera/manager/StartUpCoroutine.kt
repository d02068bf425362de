/*
 * Handles the startup device-report response. A null bean calls requestStartUp again with the same
 * callback, so it repeats until data arrives. Otherwise it reports the first registration time and
 * user ID to analytics and stores the user. It then requests the tab list, whose handler forwards
 * "business" to the callback, and runs prepareFirst.
 */
package com.net.camera.manager

import android.util.Log

import com.net.camera.bean.StartUpBean
import com.net.camera.ext.debugLog
import com.net.camera.util.TimeUtil
import com.xy.analytics.sdk.AnalysisManager

class StartUpCoroutine(private val callback:((type: String) -> Unit)? = null) {

    operator fun invoke(startUpBean: StartUpBean?) {
        if (startUpBean == null) {
            debugLog("requestStartUp : startUpBean = null")
            // No data came back, so request again
            PrepareLoadManager.requestStartUp(callback)
        } else {
            Log.d("monitor", "@16 获取到设备上报数据")
            // A registerTime of 0 counts as unset and is not reported.
            if (startUpBean.registerTime != 0L) {
                val firstRegisterTime = TimeUtil.getDefault(startUpBean.registerTime)
                AnalysisManager.getInstance().updateParamForAnalytics(
                    "\$first_time_app",
                    firstRegisterTime
                )
            }
            UserManager.updateUserInfo(startUpBean.user)
            // Runs after updateUserInfo so that analytics receives the newly stored user ID.
            AnalysisManager.getInstance().updateUserId(UserManager.getUserID())
                PrepareLoadManager.requestTabList(StartUpCallbackHandler(callback))
            PrepareLoadManager.prepareFirst()
        }
    }
}
