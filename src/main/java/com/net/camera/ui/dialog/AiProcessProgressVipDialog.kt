/*
 * Shows a full-screen progress dialog for a VIP AI-making task and ties the AI job to the dialog's
 * lifetime: the job starts in onCreate and is cancelled in onDestroy. The view sizes are rescaled
 * from design values. A config row with feeType 3 sets how the bar moves: it first animates up to
 * a wait rate over the configured total time. Meanwhile a background loop polls the process
 * manager every 100 ms. When a result arrives, the bar fills to 100; once the dialog is resumed,
 * it closes any leave prompt, posts its id on the "closeWebDialog" bus, opens the result page and
 * dismisses itself.
 */
package com.net.camera.ui.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseViewModel
import com.net.camera.databinding.DialogAiProcessProgressBinding
import com.net.camera.bean.ProgressConfigBean
import com.net.camera.ext.getConstraintLayoutLayoutParams
import com.net.camera.ext.getMarginLayoutParams
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.ext.withContextMain
import com.net.camera.manager.DataStoreManager
import com.net.camera.util.DpSizeUtils
import com.net.camera.util.DpView
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import common.widget.corner.helper.RoundCornerHelper
import kotlinx.coroutines.delay

/**
 * Description:AI制作等待进度弹框(会员任务)
 *
 */
class AiProcessProgressVipDialog : AiProgressBaseDialog<DialogAiProcessProgressBinding, MBBaseViewModel>() {

    /**
     * Holds the leave-confirmation dialog now on screen; it is cleared after any button press and
     * when a result arrives, so each close click starts from a fresh prompt.
     */
    var mLeaveTipsDialog: CommonContainAdDialog? = null
    /**
     * Built lazily from requireActivity(), so it must first be touched while the dialog is
     * attached.
     */
    private val mDpSizeUtils by lazy {
        DpSizeUtils(requireActivity())
    }
    //边距
    private val dp87 by lazy {
        // The design value of 87 is scaled by screen height; both progress phases use it as the
        // progress container's bottom margin.
        mDpSizeUtils.getHeightDpValue(87)
    }

    override fun getWidth(): Int {
        return requireContext().getScreenWidth()
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_ai_process_progress
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the manager is null nothing starts, and the polling loop below never sees a result.
        mAiProcessManager?.startAiMake()
    }

    override fun onDestroy() {
        super.onDestroy()
        mAiProcessManager?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // On API 27 only, initView paints the status bar dark, and this resets it to transparent.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            StatusBarUtil.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
        }
    }

    override fun initView() {
        super.initView()

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            StatusBarUtil.setStatusBarColor(requireActivity(), Color.parseColor("#171717"))
            //兼容8.1适配
            binding.vClose.post {
                (binding.vClose.getMarginLayoutParams())?.topMargin = 0
                binding.vClose.requestLayout()
            }
        }

        RoundCornerHelper.setRoundCorner(binding.pagAnimation,17f.dpToPx())


        // Design sizes in dp go to applyViews, which scales them to the screen; only the fields
        // set here are adjusted for each view.
        val listSize = mutableListOf<DpView>(DpView().also {
            it.view = binding.clVideo
            it.topMargin = 80
        },DpView().also {
            it.view = binding.jzVideo
            it.height = 353
        },DpView().also {
            it.view = binding.pagAnimation
            it.topMargin = 80
            it.height = 359
        },DpView().also {
            it.view = binding.clProgress
            it.bottomMargin = 100
        },DpView().also {
            it.view = binding.aiPbar
            it.topMargin = 25
        })

        mDpSizeUtils.applyViews(listSize)
    }

    override fun initListener() {

        //关闭时弹出离开确认
        binding.vClose.setSingleClick {
            // Any earlier prompt is dismissed first, so two leave dialogs never stack.
            mLeaveTipsDialog?.dismissAllowingStateLoss()
            val feedMakeVideoLeave = DataStoreManager.adConfig.feedMakeVideoLeave
            val trackEventParams = TrackEventParams().apply {
                artType = mAiProcessManager?.mSourceBean?.artType.toString()
                artDataId = mAiProcessManager?.mSourceBean?.artDataId.toString()
                artItemId = mAiProcessManager?.mSourceBean?.artDataId.toString()
            }
            mLeaveTipsDialog = CommonContainAdDialog.newInstance("你确认要离开吗？", "你的换装视频即将制作完成", "取消制作", "再看看",feedMakeVideoLeave, trackParams = trackEventParams)
                .setBtnBlock {
                    // Only "btnLeft" does anything: it cancels the job, clears pauseFlag and
                    // resumes the video. When there is no manager, it closes this dialog directly.
                    // Any other button only drops the reference.
                    when(it){
                        "btnLeft"->{
                            mAiProcessManager?.cancel()
                            pauseFlag = false
                            mAiProcessManager?.mVideoPlayProvider?.videoPlay()
                            if(mAiProcessManager==null){
                                this@AiProcessProgressVipDialog.dismissAllowingStateLoss()
                            }
                        }
                    }
                    mLeaveTipsDialog = null
                }
            mLeaveTipsDialog?.show(this@AiProcessProgressVipDialog)
        }

        //加载原视频封面
        val artItemBean = mAiProcessManager?.mSourceBean
        binding.jzVideo.loadImage(artItemBean?.coverVideoUrl)

        //匹配Config表配置进度条等待进度,没匹配到会使用默认的
        val configBean = bean.makeConfigList?.firstOrNull { it.feeType == 3 } ?: ProgressConfigBean().apply {
            feeType = 3
            //等待时间(毫秒)
            makeTotalTime=20*1000L
        }



        // Phase 1 means below makingShowRate and phase 2 means at or above it. The early returns
        // let each phase switch the views and text once per crossing instead of on every value.
        // For example, with a show rate of 30, value 0 enters phase 1 and value 30 switches to
        // phase 2.
        var tipsTextStep = -1
        binding.aiPbar.setValueUpdateCallBack { value->
            binding.tvTip.text = "$value%"
            if(value<configBean.makingShowRate){
                if(tipsTextStep == 1)return@setValueUpdateCallBack
                tipsTextStep = 1
                binding.lyKface.isVisible = true
                binding.clOuter.isInvisible = true

                //切换文案
                binding.tvProgress.text = getTextIndex(0, configBean.makingShowText)

                //bottomMargin
                binding.clProgress.getConstraintLayoutLayoutParams()?.bottomMargin = dp87

            }else{
                if(tipsTextStep == 2)return@setValueUpdateCallBack
                tipsTextStep = 2
                binding.lyKface.isGone = true
                binding.clOuter.isVisible = true

                //切换文案
                binding.tvProgress.text = getTextIndex(1, configBean.makingShowText)

                //bottomMargin
                binding.clProgress.getConstraintLayoutLayoutParams()?.bottomMargin = dp87

            }

        }

        binding.aiPbar.setProgressValue(0)
        // This keeps the wait rate strictly above the show rate, so the bar always reaches phase 2
        // before it stalls. For example, a show rate of 50 and a wait rate of 40 make the wait
        // rate 51.
        if(configBean.makingShowRate>=configBean.makingWaitRate){
            configBean.makingWaitRate = configBean.makingShowRate+1
        }
        debugLog("mAiProcessManager?.sbean?.resUrl =${mAiProcessManager?.mSourceBean?.resUrl}",
            "AiProcessProgressVipDialog")

        // The 100 ms delay gives the reset to 0 time to take effect before the timed animation
        // toward the wait rate starts.
        lifecycleScope.launchDefaultCatch {
            delay(100)
            withContextMain {
                //等待进度走到目标值
                binding.aiPbar.setProgressValue(configBean.makingWaitRate,configBean.makeTotalTime)
            }
            //循环等待:是否要跳转到结果页
            var waitCount = 0
            // The loop ends only when hasResult is true or the lifecycle scope is cancelled; a
            // null manager keeps it polling until then.
            while (true) {
                delay(100)
                waitCount++
                if (mAiProcessManager?.hasResult == true) {
                    withContextMain {
                            //收到结果了-补满进度后跳转结果页
                            binding.aiPbar.setProgressValue(100, block = {
                                lifecycleScope.launchWhenResumed {
                                    mLeaveTipsDialog?.let {
                                            it.dismiss()
                                        mLeaveTipsDialog = null
                                        }
                                    // Waits 300 ms after closing the prompt before signalling,
                                    // then 500 ms after opening the result page before dismissing.
                                    delay(300)
                                    LiveEventBus.get("closeWebDialog", String::class.java).post(dialogId)
                                    mAiProcessManager?.pageToResult()
                                    delay(500)
                                    this@AiProcessProgressVipDialog.dismissAllowingStateLoss()
                                    // Resets the bar to 0 after the dismiss is requested.
                                    binding.aiPbar.setProgressValue(0) //复原
                                }
                            })
                    }
                    break
                }
            }
        }
    }
}
