/*
 * Plays one video material in an ExoPlayer view, with a cover image shown over it until the first
 * frame renders. The material arrives either as a SourceBean argument, which is played directly
 * when it has a resUrl, or as an ID resolved through viewModel.getSourceDetail, whose sourceData
 * result feeds setPlayer. initView must build mPlayer before any other method touches it. Playback
 * follows the lifecycle: onResume plays unless a pause comes first, onPause and a bus event pause,
 * and onDestroy releases the player.
 */
package com.net.camera.ui.source

import android.os.Bundle
import android.view.View
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseFragment
import com.net.camera.base.loadImage
import com.net.camera.bean.SourceBean
import com.net.camera.databinding.FragmentSourceBinding
import com.net.camera.ext.LiveEventBusKey
import com.net.camera.ext.getBoolean
import com.net.camera.ext.isNull
import com.net.camera.iface.VideoPlayProvider
import com.net.camera.iface.VideoPlayStatueReceiver
import com.net.camera.manager.DataStoreManager
import com.net.camera.util.ProxyCacheServer
import com.xy.common.ext.debugLog
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import d.h.a.o

/**
 * 素材详情视频页
 */

class SourceFragment() : MBBaseFragment<FragmentSourceBinding, SourceViewModel>(), VideoPlayProvider {

    /**
     * Passes page code and name to initArguments. The no-argument constructor remains so the
     * system can recreate the fragment.
     */
    constructor(pageCode: String, pageName: String? = null):this(){
        initArguments(pageCode,pageName)
    }

    override fun getPageName(): String {
        return super.getPageName() + "-素材视频"
    }

    //播放器
    private lateinit var mPlayer: SimpleExoPlayer

    /**
     * setPlayer reads this as playWhenReady, so a video that loads after videoPlay starts at once,
     * while one that loads during a pause waits.
     */
    var isPlaying = false

    private var sourceId: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_source

    private var sourceBean: SourceBean? = null

    private fun setPlayer(videoUrl: String?, coverUrl: String?) {
        // A null URL returns before the cover map, cover view or player are touched.
        videoUrl?:return
        // Copies the stored map, adds the sourceId-to-cover entry only when both values are
        // non-null, then reassigns the whole property.
        val currCoverMap = DataStoreManager.sourceImageMap.toMutableMap().apply {
            sourceId?.let { id -> coverUrl?.let { put(id, it) } }
        }
        DataStoreManager.sourceImageMap = currCoverMap
        //封面
        binding.ivCoverImg.loadImage(coverUrl)
        binding.ivCoverImg.visibility = View.VISIBLE
        //视频
        mPlayer.setPlayWhenReady(isPlaying)
        // The player loads the URL returned by ProxyCacheServer.proxy.j, the same call the
        // pre-cache function reads from.
        mPlayer.setMediaItem(MediaItem.fromUri(ProxyCacheServer.proxy.j(videoUrl)))
        mPlayer.prepare()

    }

    fun initPlayer() {
        binding.playerView.player = mPlayer
        binding.playerView.useController = false
        //缩放填充
        binding.playerView.resizeMode = 4

        //列表循环
        mPlayer.setRepeatMode(2)

        //监听第一帧画面的渲染情况
        mPlayer.addListener(object : Player.Listener{
            override fun onRenderedFirstFrame() {
                // Hides this fragment's cover on its next UI pass. The activity's cover is hidden
                // 200 ms later, and only when the host is a SourceDetailActivity.
                if (binding.ivCoverImg.visibility == View.VISIBLE){
                    binding.ivCoverImg.post {
                        binding.ivCoverImg.visibility = View.GONE
                    }
                }
                (activity as? SourceDetailActivity)?.let {
                    if (it.binding.imgCover.visibility == View.VISIBLE){
                        it.binding.imgCover.postDelayed({
                            it.binding.imgCover.visibility = View.GONE
                        },200)
                    }
                }
                debugLog("onRenderedFirstFrame()", "@@")
            }
        })

    }



    override fun initView() {
        // The player is built before the early return below, so onDestroy can release it even when
        // initPlayer is skipped.
        mPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        sourceId = arguments?.getString(SOURCE_ID)
        sourceBean = arguments?.getParcelable(SOURCE_DATA)
        // With neither an ID nor a bean URL there is nothing to load, and the pause observer below
        // is then never registered.
        if (isNull(sourceId) && isNull(sourceBean?.resUrl)) {
            o.i("素材资源不存在")
            return
        }
        initPlayer()
        sourceBean?.let {
            if (!isNull(it.resUrl)) {
                // The bean's id replaces any argument ID, so the cover map is keyed by the bean.
                sourceId = it.id.toString()
                //播放视频
                setPlayer(it.resUrl, it.coverImgUrl)
            } else {
                // A bean without a resUrl falls back to fetching by the argument ID. The result
                // arrives through sourceData.
                viewModel.getSourceDetail(sourceId)
            }
        } ?: let {
            viewModel.getSourceDetail(sourceId)
        }
        //收到暂停事件时暂停播放
        LiveEventBusKey.SOURCE_DETAIL_VIDEO_PAUSE.getBoolean().observe(this) {
            if (it) videoPause()
        }
    }

    companion object {
        const val SOURCE_ID = "SOURCE_ID"
        const val SOURCE_DATA = "SOURCE_DATA"

        /**
         * @param sourceId 视频素材ID
         */
        fun newInstance(sourceId: String?, pageCode: String, pageName: String? = null): SourceFragment {
            val args = Bundle()
            val fragment = SourceFragment(pageCode, pageName)
            args.putString(SOURCE_ID, sourceId)
            args.putString("PAGE_CODE",pageCode)
            args.putString("PAGE_NAME", pageName)
            fragment.arguments = args
            return fragment
        }

        /**
         * @param sourceBean 视频素材信息
         */
        fun newInstance(sourceBean: SourceBean, pageCode: String, pageName: String? = null): SourceFragment {
            val args = Bundle()
            val fragment = SourceFragment(pageCode, pageName)
            args.putParcelable(SOURCE_DATA, sourceBean)
            args.putString("PAGE_CODE",pageCode)
            args.putString("PAGE_NAME", pageName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emission replaces sourceBean and reloads the player. A null bean or URL leaves the
        // player as it was.
        viewModel.sourceData.observe(this) {
            sourceBean = it
            setPlayer(it?.resUrl, sourceBean?.coverImgUrl)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        debugLog("mPlayer.release()", "@@")
        mPlayer.release()
    }

    //仅在onResume之后未暂停时才播放
    var paused = false

    override fun onPause() {
        paused = true
        super.onPause()
        videoPause()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // For example, if onResume is followed by onPause before this post runs, paused is true
        // and nothing plays.
        binding.root.post {
            if (paused)return@post
            // The host activity is notified only after videoPlay, and only if it implements
            // VideoPlayStatueReceiver.
            try {
                videoPlay()
                (activity as? VideoPlayStatueReceiver)?.onVideoPlay(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun videoPause() {
        debugLog("${this.hashCode()}:videoPause", "@@")
        // The flag is cleared before pausing, so a later setPlayer prepares without auto-start
        // even if pause throws.
        isPlaying = false
        try {
            mPlayer.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun videoPlay() {
        debugLog("${this.hashCode()}:videoPlay", "@@")
        // The flag is set before playing, so a video still loading starts once it is prepared.
        isPlaying = true
        try {
            mPlayer.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
