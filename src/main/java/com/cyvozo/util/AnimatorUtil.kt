/*
 * Builds property animators for a view's scale, vertical offset and alpha without starting them.
 * Callers call start() on the returned Animator or combine several in their own AnimatorSet.
 */
package com.cyvozo.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object AnimatorUtil {

    /**
     * 缩放动画（X、Y同时），结束时回调 onEnd；需调用 start()
     */
    fun scaleAnim(view: View, from: Float, to: Float, duration: Long = 300, onEnd: (() -> Unit)? = null): Animator {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", from, to),
                ObjectAnimator.ofFloat(view, "scaleY", from, to)
            )
            // Setting the duration on the set applies it to both child animators as well.
            this.duration = duration
            // onAnimationEnd also fires after cancel(), so onEnd runs whether the scale finished
            // or was cut short.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }
            })
        }
    }

    fun translationYAnim(view: View, from: Float, to: Float, duration: Long): Animator =
        ObjectAnimator.ofFloat(view, "translationY", from, to).setDuration(duration)

    fun alphaAnim(view: View, from: Float, to: Float, duration: Long): Animator =
        ObjectAnimator.ofFloat(view, "alpha", from, to).setDuration(duration)
}
