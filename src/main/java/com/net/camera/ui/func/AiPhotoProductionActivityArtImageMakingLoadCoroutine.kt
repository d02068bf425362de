/*
 * Waits 3000 ms and then calls finishAiPhotoProduct. It must run inside a coroutine.
 */
package com.net.camera.ui.func

import kotlinx.coroutines.delay

internal suspend fun AiPhotoProductionActivity.finishAiPhotoProductAfterDelay() {
    delay(3000)
    finishAiPhotoProduct()
}
