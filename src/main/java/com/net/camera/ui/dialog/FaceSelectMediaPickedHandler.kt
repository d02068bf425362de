/*
 * Handles an item picked for FaceSelectMultipleDialog: it notifies the dialog, then, for a
 * non-blank real path, either starts a UCrop crop that returns to the dialog or passes the item to
 * handleSingleMedia in the dialog's lifecycle scope.
 */
package com.net.camera.ui.dialog

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import com.net.camera.ext.getFileExt
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.util.CacheFileUtil
import com.yalantis.ucrop.UCrop
import java.io.File

class FaceSelectMediaPickedHandler(
    private val dialog: FaceSelectMultipleDialog,
    private val activity: FragmentActivity
) :
    (LocalMedia) -> Unit  {

    override fun invoke(it: LocalMedia) {
        // Runs even when the path turns out to be null or blank.
        dialog.pictureClickEvent(null, true)
        it.realPath?.let { path ->
            if (path.isBlank()) return@let
            if (dialog.useUCrop) {
                val sourceUri = Uri.fromFile(File(it.realPath))
                val destinationUri = CacheFileUtil.getUniqueCacheFileUri(it.realPath.getFileExt())
                UCrop.of(sourceUri, destinationUri)
                    .apply {
                        // Starting with the dialog as the fragment sends the crop result back to
                        // the dialog.
                        start(activity, dialog)
                    }
            } else {
                dialog.lifecycleScope.launchDefaultCatch { dialog.handleSingleMedia(it) }
            }
        }
    }
}
