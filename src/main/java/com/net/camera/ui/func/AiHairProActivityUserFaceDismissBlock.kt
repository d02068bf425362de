/*
 * Suspend block that ignores the given coroutine scope and closes the activity's loading dialog.
 */
package com.net.camera.ui.func

import kotlinx.coroutines.CoroutineScope

internal class AiHairProActivityUserFaceDismissBlock(
        private val activity: AiHairProActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissLoading()
    }
}
