/*
 * Reward-ad callback. On unlock it sets unlockFunctionByRewardAd before opening the picture
 * picker. A false result does nothing.
 */
package com.net.camera.ui.func

/**
 * 激励广告解锁回调：解锁后打开图片选择
 */

internal class AiPhotoProductionActivityAutoMakeImageOpenPictureLambda(
    private val activity: AiPhotoProductionActivity,
) : (Boolean) -> Unit {
    override fun invoke(unlock: Boolean) {
        if (unlock) {
            activity.unlockFunctionByRewardAd = true
            activity.openPictureSelect()
        }
    }
}
