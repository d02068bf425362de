/*
 * Builds update dialogs from an AppUpdateBean through AppUpdateUtil.getUpdateDialog and checks how
 * they look and what they record. bean builds the server answer, with a fixed id of 7 and the mode
 * and popup flag as parameters. The forced case shows its dialog on a plain FragmentActivity, taps
 * update and polls the looper until the installer intent starts. An optional dialog for the same
 * id is then shown, and it is counted in DataStoreManager.updateDialogShowMap.
 */
package com.net.camera.util

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.net.camera.bean.AppUpdateBean
import com.net.camera.host.AppHost
import com.zalrotia.artcamera.R
import com.net.camera.manager.DataStoreManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import update.UpdateAppUtils
import util.GlobalContextProvider
import com.xy.common.base.XBaseConfig

/** The update dialog for the server's AppUpdateBean: forced (no cancel, not counted; update downloads and installs) or optional. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateUtilTest {
    /**
     * Mode 2 is treated as forced and mode 1 as optional; popup 0 turns off the automatic dialog.
     */
    private fun bean(mode: Int, popup: Int = 1) = AppUpdateBean().apply {
        id = 7; upgradeMode = mode; upgradePopupFlag = popup; totalPopupNums = 3
        upgradeTitle = "v2"; upgradeContent = "fixes"; upgradeFileUrl = AppHost.server.baseUrl() + "h5/update"
    }

    @Before
    fun setUp() {
        // Both global context holders point at the test application before each test.
        XBaseConfig.application = ApplicationProvider.getApplicationContext()
        GlobalContextProvider.mContext = XBaseConfig.application
    }

    @Test
    fun forcedUpdateHasNoCancelAndIsNotCounted() {
        // Starts from an empty show map, so any count comes from this test.
        DataStoreManager.updateDialogShowMap = hashMapOf()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = AppUpdateUtil.getUpdateDialog(bean(2))!!
        assertTrue(UpdateAppUtils.updateInfo.config.force)
        dialog.show(activity.supportFragmentManager, "update")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, dialog.binding.btnUpdateCancel.visibility)
        assertFalse(dialog.isCancelable)
        // A forced dialog leaves no count under id 7.
        assertNull(DataStoreManager.updateDialogShowMap[7])
        // "update": the APK downloads from the server with the progress on show, then the installer opens
        dialog.binding.sureButton.performClick()
        var installer: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds until the download ends and an activity is started.
        while (installer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            installer = shadowOf(activity.application).nextStartedActivity
        }
        // The started intent carries the APK MIME type, so it is the installer.
        assertEquals("application/vnd.android.package-archive", installer!!.type)
        assertEquals(activity.getString(R.string.install), dialog.binding.sureButton.text.toString())

        val optional = AppUpdateUtil.getUpdateDialog(bean(1))!!
        optional.show(activity.supportFragmentManager, "update2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, optional.binding.btnUpdateCancel.visibility)
        // The optional dialog records its first showing as 1 under id 7.
        assertEquals(1, DataStoreManager.updateDialogShowMap[7])
    }

    @Test
    fun popupOffOnlyShowsOnManualCheck() {
        // With popup off, only the call whose second argument is true still builds a dialog.
        assertNull(AppUpdateUtil.getUpdateDialog(bean(1, popup = 0)))
        assertNotNull(AppUpdateUtil.getUpdateDialog(bean(1, popup = 0), true))
    }
}
