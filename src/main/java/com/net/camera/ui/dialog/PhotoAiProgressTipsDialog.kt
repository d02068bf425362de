/*
 * A full-width, non-cancelable dialog that animates a progress circle from 0 to 100 over 6500 ms
 * with deceleration. It holds at 90 until the caller calls updateAnimation. When the animation
 * ends, it waits 255 ms, invokes the finish block with true and dismisses itself. Alongside this,
 * it loads a feed ad when one is configured and reports request, return, show and click events to
 * TrackUtil. Callers should set the finish block with setFinishBlock and call updateAnimation once
 * their work completes.
 */
package com.net.camera.ui.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zalrotia.artcamera.R
import com.zalrotia.xad.IFeedAdLoadListener
import com.zalrotia.xad.ITrackListener
import com.zalrotia.xad.XFeedAd
import com.zalrotia.xad.XFeedNativeAd
import com.net.camera.base.MBBaseDialogFragment
import com.net.camera.base.MBBaseViewModel
import com.net.camera.databinding.DialogAiProgressPhotoTipsBinding
import com.net.camera.manager.DataStoreManager
import com.net.camera.util.TrackUtil
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.launchCatch
import kotlinx.coroutines.delay

/**
 * Description : 照片 Ai动效框提示
 */
class PhotoAiProgressTipsDialog: MBBaseDialogFragment<DialogAiProgressPhotoTipsBinding, MBBaseViewModel>() {
    /**
     * Each dialog instance owns one animator, which is started in initView and torn down in
     * onDestroyView.
     */
    private val progressAnimator = ValueAnimator.ofInt(0, 100)

    private var currentIndexTime = 0
    override fun getLayoutId() = R.layout.dialog_ai_progress_photo_tips

    override fun getWidth(): Int {
        return requireContext().getScreenWidth()
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initListener() {
        // Swallow clicks on the root layout
        binding.rootLayout.setOnClickListener {

        }
    }
    /**
     * A one-shot flag: it starts true and is cleared by the first pause at 90 or by
     * updateAnimation, after which nothing pauses the animator again.
     */
    private var pauseAnimation = true
    override fun initView() {
        super.initView()
        binding.aiProgressCircle.setTextShow(true)
        binding.aiProgressCircle.setCurrent(0)
        progressAnimator.addUpdateListener {
            val animatedValue = it.animatedValue as Int
            // The animated value is already the percent, e.g. 45 -> 45.
            binding.aiProgressCircle.setCurrent(animatedValue)
            currentIndexTime = it.animatedValue as Int
            // The first frame reporting 90 pauses the animator and clears the flag, so after a
            // resume, values such as 90 again or 91 pass straight through to 100. If
            // updateAnimation runs at, say, 40, the flag is already false and no pause happens.
            if (currentIndexTime == 90 && pauseAnimation) {
                progressAnimator.pause()
                pauseAnimation = false
            }
        }
        progressAnimator.interpolator = DecelerateInterpolator()
        progressAnimator.duration = 6500
        progressAnimator.start()

        // The listener is registered right after start(), which still happens before any end
        // callback can fire, so the end path is reached. Only the empty onAnimationStart could be
        // missed.
        progressAnimator.addListener(object: Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                lifecycleScope.launchCatch {
                    // The 255 ms delay keeps the full 100 on screen briefly before the callback
                    // fires and the dialog closes.
                    delay(255)
                    mAnimationFinishBlock?.invoke(true)
                    dismissAllowingStateLoss()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        showAd()
    }
    /**
     * Returns early when feedMakingPic is null or empty. Otherwise it requests an ad 295 wide,
     * with a height of 0, for that id.
     */
    private fun showAd(){
        val feedNativeAd = DataStoreManager.adConfig.feedMakingPic
        if(feedNativeAd.isNullOrEmpty()){
            return
        }
        val xFeadAd = XFeedAd(
            requireActivity() as AppCompatActivity,
            width = 295,
            height = 0,
            customDataMap = null
        )
        xFeadAd.loadAd(feedNativeAd,object :  IFeedAdLoadListener{
            override fun onFeedAdList(
                feedNativeAds: XFeedNativeAd?,
                customDataMap: Map<String, String>?
            ) {
                if (feedNativeAds != null) {
                    // The container becomes visible only once an ad actually arrives, so it stays
                    // hidden if none loads.
                    binding.adContainer.visibility = View.VISIBLE
                    feedNativeAds.handleAd(binding.adContainer, 0)
                }
            }

            override fun onAdClosed() {
            }

            override fun onAdClick(adId: String?, codeBits: String?) {
                TrackUtil.adClick(adId,"信息流广告",codeBits)
            }

            override fun onShow(result: Boolean, adId: String?, codeBits: String?, price: String?) {
                // A show event is tracked only when the SDK reports success.
                if (result) {
                    TrackUtil.adShow(adId,"信息流广告",codeBits,price)
                }
            }
        },object :ITrackListener{
            override fun adRequest(adId: String) {
                TrackUtil.adRequest(adId,"信息流广告")
            }

            override fun adReturn(adId: String, adCode: String?) {
                TrackUtil.adReturn(adId,"信息流广告")
            }
        })
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            // Dims the window behind the dialog to 80 percent.
            attributes?.dimAmount = 0.8f
        }


    }

    /**
     * Invoked only from the animation-end path, and always with true.
     */
    var mAnimationFinishBlock: ((Boolean) -> Unit)? = null

    /**
     * Returns this dialog so the call can be chained.
     */
    fun setFinishBlock(block: (Boolean) -> Unit) = apply {
        mAnimationFinishBlock = block
    }


    /**
     * Clears the flag before resuming, so a call made before 90 also prevents the later pause.
     * Resuming an animator that is not paused has no effect.
     */
    fun updateAnimation() {
        pauseAnimation = false
        progressAnimator.resume()
    }

    override fun onDestroyView() {
        // Listeners are removed before cancel(), because cancel() would otherwise reach
        // onAnimationEnd and run the finish block and dismiss after the view is gone.
        progressAnimator.removeAllUpdateListeners()
        progressAnimator.removeAllListeners()
        progressAnimator.cancel()
        super.onDestroyView()
    }
}
