/*
 * Stores the check result URL and then starts artImageMakingLoad in the activity's lifecycleScope.
 * The load waits 1200 ms first when needShowLoading is set.
 */
package com.net.camera.ui.func

import androidx.lifecycle.lifecycleScope
import com.xy.xframework.extensions.launchCatch
import kotlinx.coroutines.delay

internal class AiPhotoProductionActivityImageAiMakingCheckLaunchLambda(
    private val activity: AiPhotoProductionActivity,
) : (String?) -> Unit {
    override fun invoke(resultUrl: String?) {
        // This is assigned before the launch, so the value is already in place when the load runs.
        activity.mCheckResultUrl = resultUrl
        activity.lifecycleScope.launchCatch {
            // needShowLoading is read when the coroutine starts, not when invoke is called.
            if (!activity.needShowLoading) {
                activity.artImageMakingLoad()
            } else {
                delay(1200)
                activity.artImageMakingLoad()
            }
        }
    }
}
