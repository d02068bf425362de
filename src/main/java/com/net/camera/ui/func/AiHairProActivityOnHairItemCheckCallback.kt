/*
 * When the check reports true, sets feeType to "1" and runs makeImageConsume for the stored
 * position; false does nothing.
 */
package com.net.camera.ui.func

internal class AiHairProActivityOnHairItemCheckCallback(
        private val activity: AiHairProActivity,
        private val position: Int
) : Function1<Boolean, Unit> {
    override fun invoke(isVip: Boolean) {
        if (isVip) {
            activity.feeType = "1"
            activity.makeImageConsume(position)
        }
    }
}
