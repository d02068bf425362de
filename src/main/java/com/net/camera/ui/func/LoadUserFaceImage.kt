/*
 * Decodes the bean's local image file, then on the main thread passes the bitmap with pos to the
 * activity; a missing file or null pos skips the call.
 */
package com.net.camera.ui.func

import android.graphics.BitmapFactory

import com.net.camera.bean.EyeCheckBean
import com.net.camera.ext.withContextMain

import java.io.File

suspend fun loadUserFaceImage(mEyeCheckBean: EyeCheckBean, mActivity: AiHairProActivity, pos: MutableList<String>?) {
    // A null localFilePath throws here.
    if (File(mEyeCheckBean.localFilePath!!).exists()) {
        val bitmap = BitmapFactory.decodeFile(mEyeCheckBean.localFilePath)
        withContextMain {
            pos?.let { mActivity.applyUserFaceBitmap(bitmap, it) }
        }
    }
}
