package com.net.camera.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object AnimatorUtil {
    /** Scales [view] from [from] to [to] on both axes; [onEnd] runs when it ends. Not started. */
    fun scaleAnim(view: View, from: Float, to: Float, duration: Long = 300, onEnd: (() -> Unit)? = null): Animator =
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, from, to),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to)
            )
            this.duration = duration
            if (onEnd != null) addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = onEnd()
            })
        }
}
