/*
 * Checks that PermissionAgainDialog, shown for the camera permission, lists the services stored in
 * DataStoreManager.permissionDialogContent. The JSON maps a permission label to its service texts,
 * and the dialog puts each text on its own line after a middle-dot bullet.
 */
package com.net.camera.ui.permission

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import com.net.camera.manager.DataStoreManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Asked again for a permission, the user reads the services that need it, from the configured texts. */
@RunWith(RobolectricTestRunner::class)
class PermissionAgainDialogTest {

    @Test
    fun theServicesThatNeedThePermissionAreListed() {
        DataStoreManager.permissionDialogContent = """[{"permission":"相机","content":["拍照制作","上传头像"]}]"""
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PermissionAgainDialog(listOf(Manifest.permission.CAMERA))
        dialog.show(activity)
        // Idling the main looper lets the dialog show and bind its text before the text is read.
        ShadowLooper.idleMainLooper()
        assertEquals("·拍照制作\n·上传头像", dialog.binding.tvAgainContent.text.toString())
    }
}
