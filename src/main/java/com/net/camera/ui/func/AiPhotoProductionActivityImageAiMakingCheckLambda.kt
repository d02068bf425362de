/*
 * Clears needShowLoading and passes the message to canShowLoading. A null message reaches it as
 * the text "null".
 */
package com.net.camera.ui.func

internal class AiPhotoProductionActivityImageAiMakingCheckLambda(
    private val activity: AiPhotoProductionActivity,
) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) {
        activity.needShowLoading = false
        activity.canShowLoading(errorMessage.toString())
    }
}
