/*
 * Reward-ad callback. On unlock it sets unlockFunctionByRewardAd and then runs autoMakeImage. A
 * false result does nothing.
 */
package com.net.camera.ui.func

/**
 * 激励广告解锁回调：解锁后自动生成
 */

internal class AiPhotoProductionActivityAutoMakeImageUnlockLambda(
    private val activity: AiPhotoProductionActivity,
) : (Boolean) -> Unit {
    override fun invoke(unlock: Boolean) {
        if (unlock) {
            activity.unlockFunctionByRewardAd = true
            activity.autoMakeImage()
        }
    }
}
