/*
 * Sets the activity binding's c view to GONE when an animation ends, and ignores start, repeat and
 * cancel.
 */
package com.net.camera.ui.func

import android.animation.Animator
import android.view.View

// Hides the progress layout once the progress animation has finished
class HideOnEndAnimatorListener(val activity: AiPhotoProductionActivity) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        activity.binding.c.visibility = View.GONE
    }

    /**
     * Left empty because a cancelled Animator still calls onAnimationEnd afterwards, so c is
     * hidden then too.
     */
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
