/*
 * Shows loading on the main thread, saves the bitmap from saveAsBitmap to the album, reports a
 * save event, then dismisses loading.
 */
package com.net.camera.ui.func

import com.net.camera.ext.withContextMain
import com.net.camera.util.SaveUtils
import com.net.camera.util.TrackUtil

suspend fun AiHairProActivity.saveAndTrackToAlbum() {
    withContextMain {
        showLoading(showType, "加载中...", false, false)
    }
    val bp = saveAsBitmap()
    SaveUtils.saveBitmapToAlbum(context = this, bitmap = bp)

    // The type falls back to "24" when trackArtType is null.
    TrackUtil.resultSaveClickEvent(
        trackArtType ?: "24", trackArtDataId, trackArtItemId, "1"
    )

    dismissLoading()
}
