package com.net.camera.manager

import android.app.Activity
import com.net.camera.ext.navigation

/**
 * Business state shared by the base pages.
 */
object BusinessManager {

    /** Set when a page must reload its page-specific data (pop-ups, switches) on its next resume. */
    var refreshSpecificData = false

    /** Opens the page that an operation protocol names, from [activity]. */
    fun routerDialogProtocol(activity: Activity, protocolUrl: String?) {
        if (protocolUrl.isNullOrBlank() || activity.isFinishing) return
        navigation(protocolUrl)
    }
}
