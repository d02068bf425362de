/*
 * Builds the callback that runs after pictures are picked, and only the first picture is used.
 * With useUCrop it is sent to UCrop for cropping. Otherwise it is size-checked and compressed in a
 * coroutine started by launchDefaultCatch, then passed to onFaceFileSelected.
 */
package com.net.camera.ui.dialog

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import com.net.camera.ext.getFileExt
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.util.CacheFileUtil
import com.yalantis.ucrop.UCrop
import java.io.File

internal fun FaceSelectMultipleDialog.tipsSelectionHandler(act: FragmentActivity?): (ArrayList<LocalMedia>) -> Unit =
    {
        pictureClickEvent(null, true)
        if (it.isNotEmpty()) {
            if (useUCrop) {
                // The cropped output goes to a unique cache file that keeps the source file's
                // extension.
                val startUCrop = UCrop.of(
                    Uri.fromFile(File(it.first().realPath)),
                    CacheFileUtil.getUniqueCacheFileUri(it.first().realPath.getFileExt())
                )
                // The crop result comes back to this dialog, and act must not be null here because
                // the cast throws on null.
                startUCrop.start(act as Context, this)
            } else {
                lifecycleScope.launchDefaultCatch {
                    imgSizeCheckAndCompress(it.first().realPath)?.let {
                        onFaceFileSelected(it)
                    }
                }
            }
        }
    }
