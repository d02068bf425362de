/*
 * Shows a full-screen progress dialog for an AI make job: an optional queue phase counts a
 * configured number of people down over lineUpTime and may open a pay link, then startAiMake is
 * called and the bar is sent to makingWaitRate. One coroutine in lifecycleScope enforces that
 * order, then polls mAiProcessManager every 100 ms for a result and, once there is one, fills the
 * bar to 100 and hands over to pageToResult. The bar's update callback and the coroutine share
 * showWhiteText to decide which views and texts are visible. Closing asks for confirmation and
 * cancels the job only on the left button.
 */
package com.net.camera.ui.dialog

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.view.postDelayed
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseViewModel
import com.net.camera.bean.ProgressConfigBean
import com.net.camera.databinding.DialogAiProcessProgressTimesBinding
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

class AiProcessProgressTimesDialog : AiProgressBaseDialog<DialogAiProcessProgressTimesBinding, MBBaseViewModel>() {
    /**
     * Lazy because requireActivity throws until the fragment is attached, so it cannot run at
     * construction.
     */
    private val mDpSizeUtils by lazy {
        DpSizeUtils(requireActivity())
    }

    override fun getLayoutId() = R.layout.dialog_ai_process_progress_times

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth() = requireContext().screenWidth

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    /**
     * Kept so a repeated close tap replaces the prompt instead of stacking a second one, and so
     * completion can dismiss a prompt that is still open.
     */
    var mLeaveTipsDialog: CommonContainAdDialog? = null
    /**
     * Set when the user taps the VIP button, so the coroutine skips opening the same pay link
     * again automatically.
     */
    var openVipDialog = false

    override fun initView() {
        super.initView()
        // Only on API level 27: the status bar gets a solid colour and the close button's top
        // margin is zeroed after layout; onDestroyView resets the colour.
        if (Build.VERSION.SDK_INT == 27) {
            StatusBarUtil.setStatusBarColor(requireActivity(), Color.parseColor("#171717"))
            binding.vClose.post {
                binding.vClose.marginLayoutParams?.topMargin = 0
                binding.vClose.requestLayout()
            }
        }
        RoundCornerHelper.setCornerRadius(binding.vVideoFrame, 17f.dpToPx())
        // Each DpView pairs a view with dp figures for margins or height, and applyViews applies
        // them to the video, its frame, the bars and the VIP button.
        mDpSizeUtils.applyViews(mutableListOf<DpView>().apply {
            add(DpView().apply {
                view = binding.vTop
                topMargin = 80
            })
            add(DpView().apply {
                view = binding.jzVideo
                height = 353
            })
            add(DpView().apply {
                view = binding.vVideoFrame
                topMargin = 80
                height = 359
            })
            add(DpView().apply {
                view = binding.vBottom
                bottomMargin = 100
            })
            add(DpView().apply {
                view = binding.tvProgress3
                bottomMargin = 40
            })
            add(DpView().apply {
                view = binding.aiPbar
                topMargin = 25
            })
            add(DpView().apply {
                view = binding.vOpenVip
                topMargin = 6
            })
        })
    }

    override fun initListener() {
        binding.vClose.setSingleClick {
            mLeaveTipsDialog?.dismissAllowingStateLoss()
            val adEnable = DataStoreManager.adConfig.feedMakeVideoLeave
            val params = TrackEventParams().apply {
                artType = mAiProcessManager?.mSourceBean?.artType.toString()
                artDataId = mAiProcessManager?.mSourceBean?.artDataId.toString()
                artItemId = mAiProcessManager?.mSourceBean?.artDataId.toString()
            }
            mLeaveTipsDialog = CommonContainAdDialog.newInstance(
                "你确认要离开吗？",
                "你的换装视频即将制作完成",
                "取消制作",
                "再看看",
                showAdId = adEnable,
                trackParams = params
            ).setBtnBlock {
                // Only the left button cancels the job, clears pauseFlag and resumes the preview
                // video. The dialog closes itself only when there is no manager; any button clears
                // the stored prompt.
                if (it == "btnLeft") {
                    mAiProcessManager?.cancel()
                    pauseFlag = false
                    mAiProcessManager?.mVideoPlayProvider?.videoPlay()
                    if (mAiProcessManager == null) {
                        dismissAllowingStateLoss()
                    }
                }
                mLeaveTipsDialog = null
            }
            mLeaveTipsDialog?.show(this@AiProcessProgressTimesDialog)
        }
        binding.jzVideo.loadImage(mAiProcessManager?.mSourceBean?.coverVideoUrl)
        //vip 弹窗配置
        val vipConfig = bean.makeConfigList?.find {
            it.feeType == 2
        } ?: ProgressConfigBean().apply {
            feeType = 2
            makeTotalTime = 10000
            lineUpNumber = 20
            lineUpTime = 6000
        }
        val payDialogLink = vipConfig.payDialogLinkUrl
        if (!payDialogLink.isNullOrBlank()) {
            // Waits 50 ms so layout is done and both global rects are valid. The button is shown
            // only if both rects can be read.
            binding.vOpenVip.postDelayed(50) {
                val withVipRect = Rect()
                val isSuccess = binding.vOpenVip.getGlobalVisibleRect(withVipRect)
                if (isSuccess) {
                    val albumRect = Rect()
                    val albumSuccess = binding.aiPbar.getGlobalVisibleRect(albumRect)
                    if (albumSuccess) {
                        // If the button's left edge is at 300 px and the bar's is at 40 px, the
                        // offset is 260. The button starts at translationX -260 and slides back to
                        // 0 over 1200 ms.
                        val offset = abs(withVipRect.left - albumRect.left).toFloat()
                        binding.vOpenVip.translationX = -offset
                        binding.vOpenVip.visibility = View.VISIBLE
                        ValueAnimator.ofFloat(0f, offset).apply {
                            addUpdateListener {
                                binding.vOpenVip.translationX = it.animatedValue as Float - offset
                            }
                            this.duration = 1200
                            start()
                        }
                    }
                }
            }
        }
        binding.vOpenVip.setSingleClick {
            openVipDialog = true
            vipConfig.payDialogLinkUrl?.withParams("dialogId", dialogId)?.navigation()
        }
        // Tri-state: null makes the next callback apply whichever branch matches, while true or
        // false skips updates that would repeat the current state.
        var showWhiteText: Boolean? = null
        binding.aiPbar.setValueUpdateCallBack { progress ->
            binding.tvProgress1.text = "$progress%"
            // Below makingShowRate the face layout shows with text index 0; at or above it the
            // video shows with text index 1.
            if (progress < vipConfig.makingShowRate) {
                if (showWhiteText != true) {
                    showWhiteText = true
                    binding.lyKface.visibility = View.VISIBLE
                    binding.clVideo.visibility = View.INVISIBLE
                    binding.tvProgress2.text = getTextIndex(0, vipConfig.makingShowText)
                }
            } else {
                if (showWhiteText != false) {
                    showWhiteText = false
                    binding.lyKface.visibility = View.GONE
                    binding.clVideo.visibility = View.VISIBLE
                    binding.tvProgress2.text = getTextIndex(1, vipConfig.makingShowText)
                }
            }
        }
        binding.aiPbar.setProgressValue(0)
        lifecycleScope.launchDefaultCatch {
            delay(50)
            // The queue phase runs only if lineUpTime exceeds 500 ms and at least one person is
            // queued; otherwise the job starts after the first 50 ms.
            if (vipConfig.lineUpTime > 500 && vipConfig.lineUpNumber > 0) {
                withContextMain {
                    // Set to true so bar callbacks below makingShowRate do not re-show the face
                    // layout while the queue text is up.
                    showWhiteText = true
                    binding.lyKface.visibility = View.GONE
                    binding.tvProgress1.visibility = View.INVISIBLE
                    binding.tvProgress2.visibility = View.INVISIBLE
                    binding.tvProgress3.visibility = View.VISIBLE
                    binding.clVideo.visibility = View.VISIBLE
                    binding.tvProgress3.text = "排队制作中，当前排队有${vipConfig.lineUpNumber}人"
                    // With the defaults the count goes from 20 down to 0 over 6000 ms.
                    ValueAnimator.ofInt(0, vipConfig.lineUpNumber).apply {
                        addUpdateListener {
                            val showNum = it.animatedValue as Int
                            binding.tvProgress3.text = "排队制作中，当前排队有${vipConfig.lineUpNumber - showNum}人"
                        }
                        this.duration = vipConfig.lineUpTime
                        start()
                    }
                }
                // Without a pay link the phase lasts lineUpTime. With one, the link opens after
                // payDialogTime unless the user already tapped it. The rest is then waited out:
                // lineUpTime 6000 and payDialogTime 2000 leave 4000 ms more, and payDialogTime at
                // or above lineUpTime adds no wait.
                if (vipConfig.payDialogLinkUrl.isNullOrBlank()) {
                    delay(vipConfig.lineUpTime)
                } else {
                    delay(vipConfig.payDialogTime)
                    if (openVipDialog.not()) {
                        vipConfig.payDialogLinkUrl?.withParams("dialogId", dialogId)?.navigation()
                    }
                    val leftDelay = vipConfig.lineUpTime - vipConfig.payDialogTime
                    if (leftDelay > 0) {
                        delay(leftDelay)
                    }
                }
            }
            // The job starts only after the queue phase, so queue timing never overlaps real
            // processing.
            mAiProcessManager?.startAiMake()
            withContextMain {
                // Reset to null so the first progress update after the queue picks the face or
                // video state afresh.
                showWhiteText = null
                binding.lyKface.visibility = View.VISIBLE
                binding.tvProgress1.visibility = View.VISIBLE
                binding.tvProgress2.visibility = View.VISIBLE
                binding.tvProgress3.visibility = View.GONE
                binding.clVideo.visibility = View.GONE
                binding.aiPbar.setProgressValue(vipConfig.makingWaitRate, vipConfig.makeTotalTime)
            }
            var index = 0
            delay(100)
            // Polls every 100 ms until the manager reports a result; index is counted but not
            // read.
            while (true) {
                index++
                if (mAiProcessManager?.hasResult == true) {
                    break
                } else {
                    delay(100)
                }
            }
            withContextMain {
                binding.aiPbar.setProgressValue(100) {
                    // launchWhenResumed holds the hand-off until the dialog is resumed. It then
                    // waits 300 ms, posts closeWebDialog with this dialogId, opens the result page
                    // and closes after a further 500 ms.
                    lifecycleScope.launchWhenResumed {
                        mLeaveTipsDialog?.dismiss()
                        mLeaveTipsDialog = null
                        delay(300)
                        LiveEventBus.get("closeWebDialog", String::class.java)
                            .post(dialogId)
                        mAiProcessManager?.pageToResult()
                        delay(500)
                        dismissAllowingStateLoss()
                        binding.aiPbar.setProgressValue(0)
                    }
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the dialog cancels the job, so processing does not outlive this screen.
        mAiProcessManager?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (Build.VERSION.SDK_INT == 27) {
            // A colour value of 0 is fully transparent, undoing the solid colour set in initView
            // on the same API level.
            StatusBarUtil.setStatusBarColor(requireActivity(), 0)
        }
    }
}
