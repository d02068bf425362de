/*
 * Shows a full-screen progress dialog for an AI make job: the job starts when the dialog is
 * created, an optional queue countdown runs, and then the progress bar animates toward a
 * configured wait rate, with the layout shrinking for a feed ad when enabled. A coroutine started
 * in initListener runs these phases in order, switching to the main context for view changes. It
 * then polls mAiProcessManager every 100 ms until hasResult is true, finishes the bar at 100 and
 * hands off to the result page. The progress-bar callback and the coroutine share textIndex and
 * showAdUI to decide which views and texts are shown, and closing goes through a confirmation
 * dialog that may cancel the job.
 */
package com.net.camera.ui.dialog

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.net.camera.ad.AdManager
import com.net.camera.base.MBBaseViewModel
import com.net.camera.bean.ProgressConfigBean
import com.net.camera.databinding.DialogAiProcessProgressAdBinding
import com.net.camera.ext.constraintLayoutLayoutParams
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.ext.marginLayoutParams
import com.net.camera.ext.navigation
import com.net.camera.ext.withContextMain
import com.net.camera.ext.withParams
import com.net.camera.manager.DataStoreManager
import com.net.camera.util.DpSizeUtils
import com.net.camera.util.DpView
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.screenWidth
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import common.widget.corner.helper.RoundCornerHelper
import kotlinx.coroutines.delay
import kotlin.math.abs

class AiProcessProgressAdDialog :
    AiProgressBaseDialog<DialogAiProcessProgressAdBinding, MBBaseViewModel>() {

    //离开时的提示弹窗
    var mLeaveTipsDialog: CommonContainAdDialog? = null

    /**
     * Width is the full screen width and height matches the parent, so the dialog covers the whole
     * screen.
     */
    override fun getWidth(): Int = requireContext().screenWidth

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Lazy because requireActivity() only works once the dialog is attached; it scales the design
     * values given in the DpView lists to the current screen.
     */
    internal val mDpSizeUtils: DpSizeUtils by lazy { DpSizeUtils(requireActivity()) }


    /**
     * Bottom margin for the progress block while the ad is shown; 376-117 = 259 is the same design
     * value given to clProgress in the ad layout, so the progress callback keeps that margin when
     * it re-applies it.
     */
    private val dpAdBot: Int by lazy { mDpSizeUtils.getHeightDpValue(376-117) }

    override fun getLayoutId(): Int =
        R.layout.dialog_ai_process_progress_ad


    /**
     * Returning false lets content draw under the system bars; on API 27 initView adjusts the
     * close button's top margin to match.
     */
    override fun fitsSystemWindows(): Boolean = false

    override fun initListener() {
        // Any earlier tips dialog is dismissed first, so mLeaveTipsDialog only ever holds one.
        binding.vClose.setSingleClick {
            mLeaveTipsDialog?.dismissAllowingStateLoss()
            val trackEventParams = TrackEventParams()
            trackEventParams.artType = mAiProcessManager?.mSourceBean?.artType.toString()
            trackEventParams.artDataId = mAiProcessManager?.mSourceBean?.artDataId.toString()
            trackEventParams.artItemId = mAiProcessManager?.mSourceBean?.artDataId.toString()
            // Builds the leave confirmation with a feed ad slot taken from the stored ad config
            // and tracking fields from the source bean; the block receives the name of the pressed
            // button.
            mLeaveTipsDialog = CommonContainAdDialog.newInstance(
                "你确认要离开吗？",
                "你的换装视频即将制作完成",
                "取消制作",
                "再看看",
                DataStoreManager.adConfig.feedMakeVideoLeave,
                trackParams = trackEventParams
            ).setBtnBlock {
                // Only the left button cancels the job and resumes the video; any press clears the
                // reference afterwards.
                if (it == "btnLeft") {
                    mAiProcessManager?.cancel()

                    //继续播放视频
                    pauseFlag = false
                    mAiProcessManager?.mVideoPlayProvider?.videoPlay()
                    // With no manager there is no job left to wait for, so the progress dialog
                    // closes itself.
                    if (mAiProcessManager == null) {
                        dismissAllowingStateLoss()
                    }
                }
                mLeaveTipsDialog = null
            }
            mLeaveTipsDialog?.show(this@AiProcessProgressAdDialog)
        }
        binding.jzVideo.loadImage(mAiProcessManager?.mSourceBean?.coverVideoUrl)

        // Takes the first config with feeType 1; when there is none, or the list is null, a local
        // default is used: 10 s total, ad after 5 s, and a 6 s queue of 20 people.
        val config = bean.makeConfigList?.firstOrNull { it.feeType == 1 }
            ?: ProgressConfigBean().apply {
                feeType = 2
                makeTotalTime = 10000L
                adShowSwitch = 1
                adShowStartTime = 5000L
                lineUpNumber = 20
                lineUpTime = 6000L
                makingShowText = "AI制作中，很快就好#视频正在路上，请耐心等待"
            }
        // The VIP entry only appears when a pay link is configured.
        if (!config.payDialogLinkUrl.isNullOrBlank()) {
            // Posted 50 ms later so both views have been laid out and their global rects are real;
            // if either view is not visible, nothing is shown. Example: tvOpenVip left 300 and
            // aiPbar left 40 give dx 260, so the text starts 260 px to the left and slides back
            // into place over 1.2 s.
            binding.tvOpenVip.postDelayed({
                val tvRect = Rect()
                if (binding.tvOpenVip.getGlobalVisibleRect(tvRect)) {
                    val ivRect = Rect()
                    if (binding.aiPbar.getGlobalVisibleRect(ivRect)) {
                        val dx = abs(tvRect.left - ivRect.left).toFloat()
                        binding.tvOpenVip.translationX = -dx
                        binding.tvOpenVip.visibility = View.VISIBLE
                        val animator = ValueAnimator.ofFloat(0f, dx)
                        animator.addUpdateListener { animation ->
                            val value = animation.animatedValue as Float
                            binding.tvOpenVip.translationX = value - dx
                        }
                        animator.duration = 1200L
                        animator.start()
                    }
                }
            }, 50L)
        }
        // Setting openVipDialog stops the coroutine from opening the same pay page again once
        // payDialogTime has passed.
        binding.tvOpenVip.setSingleClick {
            openVipDialog = true
            config.payDialogLinkUrl?.withParams("dialogId", dialogId)?.navigation()
        }


        // Tracks the shown phase: -1 none, 1 making, 2 video. The callback returns early when the
        // phase is unchanged, so it does not redo the view changes on every percent.
        var textIndex = -1
        // The callback receives the current percent. Below makingShowRate it shows lyKface and the
        // first part of makingShowText; at or above it, clVideo and the second part.
        binding.aiPbar.setValueUpdateCallBack {
            binding.tvProgress1.text = "$it%"
            if (it < config.makingShowRate) {
                if (textIndex == 1) return@setValueUpdateCallBack
                textIndex = 1


                binding.lyKface.visibility = View.VISIBLE
                binding.clVideo.visibility = View.INVISIBLE
                binding.tvProgress2.text = getTextIndex(0, config.makingShowText)
                // Once the ad layout is active, the margin is set again so phase changes keep room
                // for the ad.
                if (showAdUI) {
                    binding.clProgress.constraintLayoutLayoutParams?.bottomMargin = dpAdBot
                }
            } else {
                if (textIndex == 2) return@setValueUpdateCallBack
                textIndex = 2


                binding.lyKface.visibility = View.GONE
                binding.clVideo.visibility = View.VISIBLE
                binding.tvProgress2.text = getTextIndex(1, config.makingShowText)
                if (showAdUI) {
                    binding.clProgress.constraintLayoutLayoutParams?.bottomMargin = dpAdBot
                }
            }
        }
        binding.aiPbar.setProgressValue(0)
        // The phases run in order in one coroutine with errors caught, and view work switches to
        // main through withContextMain.
        lifecycleScope.launchDefaultCatch {
            delay(50)
            //先排队模式
            val lineUpTime = config.lineUpTime
            // The queue phase runs only when lineUpTime exceeds 500 ms and the count is positive;
            // otherwise it goes straight to the progress phase.
            if (lineUpTime > 500 && config.lineUpNumber > 0) {
                withContextMain {
                    // Setting textIndex to 1 makes the callback skip its making-phase changes
                    // while the queue text is shown and the bar is still low.
                    textIndex = 1
                    binding.lyKface.visibility = View.GONE
                    binding.tvProgress1.visibility = View.INVISIBLE
                    binding.tvProgress2.visibility = View.INVISIBLE
                    binding.tvProgress3.visibility = View.VISIBLE
                    binding.clVideo.visibility = View.VISIBLE
                    binding.tvProgress3.text = "排队制作中，当前排队有${config.lineUpNumber}人"
                    // Counts the queue down from lineUpNumber to 0 over lineUpTime; for example,
                    // 20 people over 6000 ms drop by about one every 300 ms.
                    val animator = ValueAnimator.ofInt(0, config.lineUpNumber)
                    animator.addUpdateListener {
                        val value = it.animatedValue as Int
                        binding.tvProgress3.text =
                            "排队制作中，当前排队有${config.lineUpNumber - value}人"
                    }
                    animator.duration = config.lineUpTime
                    animator.start()
                }
                // Without a pay link the coroutine waits the whole queue time. With one, it waits
                // payDialogTime, opens the pay page unless the user already did, then waits
                // whatever is left of lineUpTime.
                if (config.payDialogLinkUrl.isNullOrBlank()) {
                    delay(config.lineUpTime)
                } else {
                    //暂停一段时间后拉起
                    delay(config.payDialogTime)
                    if (!openVipDialog) {
                        config.payDialogLinkUrl?.withParams("dialogId", dialogId)?.navigation()
                    }
                    //剩余的动画时间
                    val remainingTime = config.lineUpTime - config.payDialogTime
                    if (remainingTime > 0) {
                        delay(remainingTime)
                    }
                }
            }
            // Resetting textIndex to -1 lets the callback apply its phase text again as the bar
            // moves.
            withContextMain {
                textIndex = -1
                binding.lyKface.visibility = View.VISIBLE
                binding.tvProgress1.visibility = View.VISIBLE
                binding.tvProgress2.visibility = View.VISIBLE
                binding.tvProgress3.visibility = View.GONE
                binding.clVideo.visibility = View.INVISIBLE
                // Animates toward makingWaitRate over makeTotalTime; the bar stays there until the
                // result arrives.
                binding.aiPbar.setProgressValue(config.makingWaitRate, config.makeTotalTime)
                //展示广告
                if (config.adShowSwitch == 1) {
                    // This suspends inside the main-context block, so the polling below starts
                    // only after the ad has been placed.
                    delay(config.adShowStartTime)
                    // Moves the header up and shrinks the video and progress spacing to fit the
                    // ad; the values are design units, for example 245+62 = 307 for the video
                    // height.
                    mDpSizeUtils.applyViews(
                        mutableListOf(
                            DpView().apply {
                                view = binding.vHeader
                                topMargin = 36
                            },
                            DpView().apply {
                                view = binding.jzVideo
                                height = 245+62
                            },
                            DpView().apply {
                                view = binding.cardVideo
                                topMargin = 36
                                height = 313
                            },
                            DpView().apply {
                                view = binding.clProgress
                                bottomMargin = 376 - 117
                            },
                            DpView().apply {
                                view = binding.aiPbar
                                topMargin = 2
                            },
                            DpView().apply {
                                view = binding.ttAd
                                topMargin = 57
                                width = 338
                            }
                        )
                    )
                    // Set before the ad shows, so later progress callbacks keep the ad margin.
                    showAdUI = true
                    binding.vAdBg.visibility = View.VISIBLE
                    binding.ttAd.visibility = View.VISIBLE
                    AdManager.showFeedAdForMakeResource(
                        requireActivity(),
                        binding.ttAd,
                        binding.adContainer
                    )

                }
            }
            // Polls every 100 ms and leaves the loop only once hasResult is true; while
            // mAiProcessManager is null it keeps polling until the coroutine is cancelled with the
            // lifecycle.
            while (true) {
                delay(100)
                if (mAiProcessManager?.hasResult == true) {
                    withContextMain {
                        // Completing the bar at 100 runs the block, which waits for the resumed
                        // state before navigating, so the result page is not opened while the
                        // screen is in the background.
                        binding.aiPbar.setProgressValue(100) {
                            //进度完成后跳转结果页
                            lifecycleScope.launchWhenResumed {
                                mLeaveTipsDialog?.dismiss()
                                mLeaveTipsDialog = null
                                delay(300)
                                //通知关闭网页弹窗
                                LiveEventBus.get("closeWebDialog", String::class.java).post(dialogId)
                                //跳转成功页
                                mAiProcessManager?.pageToResult()
                                // Waits after navigating, then closes this dialog and resets the
                                // bar.
                                delay(500)
                                dismissAllowingStateLoss()
                                binding.aiPbar.setProgressValue(0)
                            }
                        }
                    }
                    break
                }
            }
        }

    }

    /**
     * Set when the user taps the VIP entry; read by the queue phase.
     */
    var openVipDialog = false
    override fun initView() {
        super.initView()
        // Only on API 27 the status bar is painted dark and the close button's top margin is
        // cleared after layout; onDestroyView restores a transparent bar.
        if (Build.VERSION.SDK_INT == 27) {
            StatusBarUtil.setStatusBarColor(requireActivity(), Color.parseColor("#171717"))
            binding.vClose.post {
                binding.vClose.marginLayoutParams?.topMargin = 0
                binding.vClose.requestLayout()
            }
        }
        RoundCornerHelper.setCornerRadius(binding.cardVideo, 17f.dpToPx())
        // Applies the base layout without the ad; the ad phase later overrides these same views
        // with smaller values.
        mDpSizeUtils.applyViews(
            mutableListOf(
                DpView().apply {
                    view = binding.vHeader
                    topMargin = 80
                },
                DpView().apply {
                    view = binding.jzVideo
                    height = 353
                },
                DpView().apply {
                    view = binding.cardVideo
                    topMargin = 80
                    height = 359
                },
                DpView().apply {
                    view = binding.clProgress
                    bottomMargin = 100
                },
                DpView().apply {
                    view = binding.aiPbar
                    topMargin = 25
                },
                DpView().apply {
                    view = binding.tvOpenVip
                    topMargin = 6
                }
            )
        )
    }

    /**
     * Becomes true once the ad layout is applied; read by the progress callback.
     */
    var showAdUI = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The job starts as soon as the dialog is created, before its views exist.
        mAiProcessManager?.startAiMake()
    }

    override fun onDestroy() {
        super.onDestroy()
        // However the dialog goes away, the job is cancelled through the manager.
        mAiProcessManager?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (Build.VERSION.SDK_INT == 27) {
            StatusBarUtil.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
        }
    }
}
