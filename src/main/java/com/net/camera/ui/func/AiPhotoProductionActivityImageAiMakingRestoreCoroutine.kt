/*
 * After 200 ms it reselects originalItemId and rebinds every row, so the highlight moves back.
 */
package com.net.camera.ui.func

import kotlinx.coroutines.delay

internal suspend fun AiPhotoProductionActivity.restoreOriginalItemAfterDelay() {
    delay(200)
    mItemSelected = originalItemId
    mAdapter?.notifyDataSetChanged()
}
