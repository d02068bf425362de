/*
 * Shows the face bitmap in the hair view, then selects hair item 0.
 */
package com.net.camera.ui.func

import android.graphics.Bitmap

fun AiHairProActivity.applyUserFaceBitmap(bmp: Bitmap, pos: List<String>) {
    // pos needs four numeric strings, otherwise indexing or toFloat throws.
    binding.hrv.setBgBitmap(
        bmp,
        pos[0].toFloat(),
        pos[1].toFloat(),
        pos[2].toFloat(),
        pos[3].toFloat()
    )

    onHairItemClick(0)
    binding.rcvHairs.scrollToPosition(0)
}
