/*
 * Base for AI progress dialogs that keep the source detail page's video paused while shown.
 * initView reports a show event and loads the FaceReplaceCheckBean from the arguments. onResume
 * pauses the detail video through the event bus and the manager's player, and onDestroy posts
 * false on the same key; pauseFlag gates every pause.
 */
package com.net.camera.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.net.camera.base.MBBaseDialogFragment
import com.net.camera.base.MBBaseViewModel
import com.net.camera.bean.FaceReplaceCheckBean
import com.net.camera.bean.SourceBean
import com.net.camera.ext.getBoolean
import com.net.camera.ext.LiveEventBusKey
import com.net.camera.manager.AiProcessManager
import com.net.camera.util.TrackUtil
import kotlinx.coroutines.delay

/**
 * AI进度处理弹窗
 */
abstract class AiProgressBaseDialog<VB : ViewDataBinding, VM : MBBaseViewModel> : MBBaseDialogFragment<VB, VM>() {
    val dialogId = "AiProgressWebDialog"

    override fun cancelable(): Boolean {
        return false
    }

    /**
     * Every use is a safe call, so while null no show event is tracked and the player is not
     * paused directly.
     */
    var mAiProcessManager:AiProcessManager? = null

    lateinit var bean: FaceReplaceCheckBean

    /**
     * Splits t on '#' and picks segment idx, falling back to the last: for "a#b#c", idx 1 gives
     * "b" and idx 5 gives "c"; null or blank t yields the default waiting message.
     */
    fun getTextIndex(idx: Int, t : String?): String{
        if (t == null || t.isBlank()) return "视频正在路上，请耐心等候"
        val list = t.split("#")
        return if (idx < list.size) list[idx] else list[list.size - 1]
    }
    override fun initView() {
        super.initView()
        mAiProcessManager?.mSourceBean?.let {
            TrackUtil.makeShow(
                it.artType.toString(),
                it.artDataId.toString(), it.name, ""
            )
        }

        // The arguments must hold a FaceReplaceCheckBean under "bean" before initView; otherwise
        // the non-null cast fails.
        bean = arguments?.getSerializable("bean") as FaceReplaceCheckBean


    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#171717")))
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveEventBusKey.SOURCE_DETAIL_VIDEO_PAUSE.getBoolean().post(false)
    }

    var pauseFlag = true
    override fun onResume() {
        super.onResume()
        if (pauseFlag){
            LiveEventBusKey.SOURCE_DETAIL_VIDEO_PAUSE.getBoolean().post(true)
            mAiProcessManager?.mVideoPlayProvider?.videoPause()
        }
        // 恢复后一段时间内持续暂停详情页视频，最多15次
        lifecycleScope.launchWhenResumed {
            var i = 0
            delay(100)
            while (pauseFlag){
                LiveEventBusKey.SOURCE_DETAIL_VIDEO_PAUSE.getBoolean().post(true)
                mAiProcessManager?.mVideoPlayProvider?.videoPause()
                i++
                if (i >= 15){
                    break
                }else delay(100)
            }

        }
    }


    /**
     * Puts an empty bean into arguments, so initView's cast succeeds, and builds a debug manager
     * linked back to this dialog.
     */
    fun test(){
        if (arguments == null){
            arguments = Bundle()
        }
        arguments?.putSerializable("bean", FaceReplaceCheckBean())

        mAiProcessManager = AiProcessManager(artDataId = 0, faceItems = mutableListOf(), bean = FaceReplaceCheckBean(),
            mSourceBean = SourceBean().also { it.coverVideoUrl = "https://media.example/img_dev/image/202306/20230629104048476.webp" }
        ).also {
            it.mAiProcessProgressDialog = this
        }
        mAiProcessManager?.debug = true
    }


}
