package com.net.camera.util

import com.net.camera.bean.AppUpdateBean
import com.net.camera.ui.dialog.UpdateAppDialog
import model.UpdateConfig
import model.UpdateInfo
import update.UpdateAppUtils

/**
 * Builds the update dialog for the server's [AppUpdateBean]: upgradeMode 2 is a forced update
 * (no cancel, the dialog stays with the progress), 1 an optional one.
 */
object AppUpdateUtil {

    /**
     * Null when there is nothing to install, or when the server turned the start-up popup off
     * (upgradePopupFlag 0) and the user didn't ask ([isManualCheck], the Mine page's "check update").
     */
    fun getUpdateDialog(bean: AppUpdateBean?, isManualCheck: Boolean = false): UpdateAppDialog? {
        if (bean == null || bean.upgradeFileUrl.isNullOrBlank()) return null
        if (!isManualCheck && bean.upgradePopupFlag == 0) return null
        UpdateAppUtils.updateInfo = UpdateInfo(
            apkUrl = bean.upgradeFileUrl!!,
            config = UpdateConfig(force = bean.upgradeMode == 2)
        )
        return UpdateAppDialog(bean)
    }
}
