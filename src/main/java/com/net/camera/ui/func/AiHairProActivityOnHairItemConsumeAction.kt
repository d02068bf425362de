/*
 * Binds a position so makeImageConsume can run later as a no-argument action.
 */
package com.net.camera.ui.func

internal class AiHairProActivityOnHairItemConsumeAction(
        private val activity: AiHairProActivity,
        private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        activity.makeImageConsume(position)
    }
}
