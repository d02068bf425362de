/*
 * Reward-ad callback. On unlock it sets unlockFunctionByRewardAd and then starts
 * artAiMarkFaceCheck. A false result does nothing.
 */
package com.net.camera.ui.func

/**
 * 激励广告解锁回调：解锁后进行人脸检测
 */
internal class AiPhotoProductionActivityImageAiMakingUnlockLambda(
    private val activity: AiPhotoProductionActivity,
) : (Boolean) -> Unit {
    override fun invoke(unlock: Boolean) {
        if (unlock) {
            activity.unlockFunctionByRewardAd = true
            activity.artAiMarkFaceCheck()
        }
    }
}
