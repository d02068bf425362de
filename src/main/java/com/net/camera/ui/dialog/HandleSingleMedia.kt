/*
 * Size-checks and compresses one picked image, then hands the result to onFaceFileSelected unless
 * it is null.
 */
package com.net.camera.ui.dialog

import com.luck.picture.lib.entity.LocalMedia

internal fun FaceSelectMultipleDialog.handleSingleMedia(localMedia: LocalMedia) {
    imgSizeCheckAndCompress(localMedia.realPath)?.let {
        onFaceFileSelected(it)
    }
}
