package com.net.camera.util

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.net.camera.bean.AppUpdateBean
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

/** The update dialog for the server's AppUpdateBean: forced (no cancel, not counted) or optional. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateUtilTest {
    private fun bean(mode: Int, popup: Int = 1) = AppUpdateBean().apply {
        id = 7; upgradeMode = mode; upgradePopupFlag = popup; totalPopupNums = 3
        upgradeTitle = "v2"; upgradeContent = "fixes"; upgradeFileUrl = "http://127.0.0.1:1/app.apk"
    }

    @Before
    fun setUp() {
        XBaseConfig.application = ApplicationProvider.getApplicationContext()
        GlobalContextProvider.mContext = XBaseConfig.application
    }

    @Test
    fun forcedUpdateHasNoCancelAndIsNotCounted() {
        DataStoreManager.updateDialogShowMap = hashMapOf()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = AppUpdateUtil.getUpdateDialog(bean(2))!!
        assertTrue(UpdateAppUtils.updateInfo.config.force)
        dialog.show(activity.supportFragmentManager, "update")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, dialog.binding.btnUpdateCancel.visibility)
        assertFalse(dialog.isCancelable)
        assertNull(DataStoreManager.updateDialogShowMap[7])

        val optional = AppUpdateUtil.getUpdateDialog(bean(1))!!
        optional.show(activity.supportFragmentManager, "update2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, optional.binding.btnUpdateCancel.visibility)
        assertEquals(1, DataStoreManager.updateDialogShowMap[7])
    }

    @Test
    fun popupOffOnlyShowsOnManualCheck() {
        assertNull(AppUpdateUtil.getUpdateDialog(bean(1, popup = 0)))
        assertNotNull(AppUpdateUtil.getUpdateDialog(bean(1, popup = 0), true))
    }
}
