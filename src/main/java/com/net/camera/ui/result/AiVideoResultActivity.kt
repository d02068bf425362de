/*
 * Shows a finished AI video looping in an ExoPlayer, with a cover image until the first frame
 * renders, and lets the user share or save it. Source details arrive asynchronously through
 * SourceViewModel into mSourceBean, which feeds tracking, share text and the jump URL. Share and
 * save run directly once canSaveOrShare is true, which the pay_success event sets. Otherwise they
 * may first navigate to a jump URL instead. Saving writes the video to the album from a local
 * cache file, downloading it first when none exists, and marks the work as saved so leaving no
 * longer prompts.
 */
package com.net.camera.ui.result

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseActivity
import com.net.camera.base.loadImage
import com.net.camera.bean.SourceBean
import com.net.camera.databinding.ActivityAiVideoResultBinding
import com.net.camera.ext.fileExt
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.ext.navigation
import com.net.camera.ext.performClick
import com.net.camera.ext.withContextMain
import com.net.camera.manager.AgreementManager
import com.net.camera.manager.AiProcessManager
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.PermissionManager
import com.net.camera.manager.UserManager
import com.net.camera.share.ShareDialog
import com.net.camera.ui.dialog.CommonContainAdDialog
import com.net.camera.ui.dialog.TrackEventParams
import com.net.camera.ui.source.SourceViewModel
import com.net.camera.util.CacheFileUtil
import com.net.camera.util.FileUtil
import com.net.camera.util.ProxyCacheServer
import com.net.camera.util.SaveUtils
import com.net.camera.util.TrackUtil
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.screenHeight
import com.xy.xframework.extensions.screenWidth
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import d.h.a.o
import java.io.File
import java.util.LinkedHashMap

/**
 *
 * 视频制作结果页面
 */
@Route(path = "/app/AiVideoResultActivity")
class AiVideoResultActivity : MBBaseActivity<ActivityAiVideoResultBinding, SourceViewModel>() {
    companion object {
        /**
         * Companion-level, so every instance shares it; onDestroy calls into its video play
         * provider and then sets it to null.
         */
        var mAiProcessManager: AiProcessManager? = null
    }

    /**
     * 是否可以保存分享
     */
    var canSaveOrShare: Boolean? = null
    /**
     * These intent extras are read once, on first access, and stay null when the extra is absent.
     */
    private val coverVideoUrl: String? by lazy {
        intent.getStringExtra("coverVideoUrl")
    }
    private val resultUrl: String? by lazy {
        intent.getStringExtra("resultUrl")
    }
    private val resultPath: String? by lazy {
        intent.getStringExtra("resultPath")
    }
    private val artDataId: String? by lazy {
        intent.getStringExtra("artDataId")
    }
    private val feeType: String? by lazy {
        intent.getStringExtra("feeType")
    }

    /**
     * Resolved once: the file at resultPath when that path is non-blank and exists, otherwise a
     * new cache file. save() downloads into that new file, so it exists afterwards and later saves
     * take the copy branch.
     */
    private val cacheFile: File by lazy {
        if (resultPath.isNullOrBlank().not()) {
            val file = File(resultPath)
            if (file.exists()) {
                return@lazy file
            }
        }
        getNewCacheFile()
    }

    // 生成新的缓存文件，扩展名取自结果地址，默认 mp4
    private fun getNewCacheFile(): File {
        val resultExt = resultUrl?.fileExt.run {
            if (isNullOrBlank()) "mp4" else this
        }
        return CacheFileUtil.getUniqueCacheFile(resultExt)
    }

    /**
     * Lateinit: built in initView, so onResume, onPause and onDestroy rely on initView having run
     * first.
     */
    private lateinit var mPlayer: SimpleExoPlayer

    /**
     * Filled by ARouter's Autowired injection, which needs a non-private JvmField; used for the
     * detail request and getExtendParams.
     */
    @Autowired
    @JvmField
    var sourceId: String? = null

    /**
     * 是否正在播放中
     */
    var isPlaying = false
    /**
     * Null until viewModel.sourceData first emits; until then, values built from it with
     * toString() carry the string "null".
     */
    var mSourceBean: SourceBean? = null

    /**
     * 用户手动保存，作用于离开当前页面提示
     */
    private var userSavePro = false


    override fun initView() {
        super.initView()
        // The player must exist before initPlayer binds it to the view and before setPlayer gives
        // it media.
        mPlayer = SimpleExoPlayer.Builder(this).build()
        initPlayer()
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        binding.backgroundImage.setSingleClick {
            localFinish()
        }
        // pay_success allows direct share and save, and make_pic_or_video takes that back; the
        // event values themselves are ignored.
        LiveEventBus
            .get("pay_success", String::class.java)
            .observe(this@AiVideoResultActivity) {
                canSaveOrShare = true
            }
        LiveEventBus
            .get("make_pic_or_video", String::class.java)
            .observe(this@AiVideoResultActivity) {
                canSaveOrShare = false
            }
        // A non-blank resultPath wins over resultUrl; with a blank path the URL plays through the
        // proxy branch of setPlayer.
        val url = if (resultPath.isNullOrBlank()) resultUrl else resultPath
        debugLog("url = $url", "AiProcessManager")
        setPlayer(url, coverVideoUrl)
        binding.shareLayout.setSingleClick {
            val jumpUrl = AgreementManager.getShareOrSaveJumpUrl(
                mSourceBean?.artType.toString(),
                mSourceBean?.artDataId.toString(),
                "14",
                mSourceBean?.name,
                ""
            )
            // Navigating to the jump URL needs all four conditions: the global flag is 0, the jump
            // URL is non-blank, feeType is "1" and the user is not VIP.
            val isNeedAd =
                DataStoreManager.globalConfig.make_result_from_adv_share_save_flag == 0 && jumpUrl.isNullOrBlank()
                    .not() && feeType == "1" && !UserManager.isVipMember()
            // Only an explicit true skips the gate; the initial null and false both take the else
            // branch.
            if (canSaveOrShare == true) {
                // The dialog shares resultUrl rather than the local file, with the source's name
                // and remark.
                val shareDialog = ShareDialog.newInstance(resultUrl, 4, mSourceBean?.name, mSourceBean?.remark)
                shareDialog.mShareListener = ShareDialogListener(this)
                shareDialog.show()
            } else {
                if (isNeedAd) {//没有开通会员需要看广告
                    jumpUrl?.navigation()
                    return@setSingleClick
                } else {
                    val shareDialog = ShareDialog.newInstance(resultUrl, 4, mSourceBean?.name, mSourceBean?.remark)
                    shareDialog.mShareListener = ShareFallbackListener(this)
                    shareDialog.show()
                }
            }
        }
        // Same gating as share, but the allowed outcome is save().
        binding.saveLayout.setSingleClick {
            val jumpUrl = AgreementManager.getShareOrSaveJumpUrl(
                mSourceBean?.artType.toString(),
                mSourceBean?.artDataId.toString(),
                "14",
                mSourceBean?.name,
                ""
            )
            val isNeedAd =
                DataStoreManager.globalConfig.make_result_from_adv_share_save_flag == 0 && jumpUrl.isNullOrBlank()
                    .not() && feeType == "1" && !UserManager.isVipMember()
            if (canSaveOrShare == true) {

                save()
            } else {
                if (isNeedAd) {//没有开通会员需要看广告
                    jumpUrl?.navigation()
                    return@setSingleClick
                } else {
                    save()
                }
            }
        }
        // The result of this request reaches mSourceBean through initViewObservable.
        viewModel.getSourceDetail(sourceId)
    }

    /**
     * 关闭当前页面提示
     */
    private fun localFinish() {
        // Until the user has saved, leaving goes through a confirmation dialog, and only the
        // btnLeft button finishes the page.
        if (!userSavePro) {
            val feedNoSaveVideoLeave = DataStoreManager.adConfig.feedNoSaveVideoLeave
            val trackEventParams = TrackEventParams()
            trackEventParams.artType = mSourceBean?.artType.toString()
            trackEventParams.artDataId = mSourceBean?.artDataId.toString()
            trackEventParams.artItemId = mSourceBean?.artDataId.toString()
            CommonContainAdDialog.newInstance("你确认要离开吗？", "AI作品还未保存，离开后会丢弃所有未保存的内容哦", "离开", "再看看", feedNoSaveVideoLeave, trackParams = trackEventParams).setBtnBlock {
                if (it == "btnLeft") {
                    finish()
                }
            }.show()
        } else {
            finish()
        }
    }

    /**
     * Builds "id=" followed by sourceId, for example "id=42"; a null sourceId appends "null".
     */
    override fun getExtendParams(): String? {
            val builder = StringBuilder()
            builder.append("id=").append(sourceId)
            return builder.toString()
        }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.sourceData.observe(this) {
            mSourceBean = it
        }
    }

    /**
     * Returns an empty map until mSourceBean arrives; LinkedHashMap keeps the keys in insertion
     * order.
     */
    override fun getExtraTrackMap(): MutableMap<String, Any?> {
        val resultMap: MutableMap<String, Any?> = LinkedHashMap()
        if (mSourceBean != null) {
            resultMap["art_type"] = mSourceBean?.artType
            resultMap["art_data_id"] = mSourceBean?.artDataId
            resultMap["art_item_id"] = mSourceBean?.id
        }
        return resultMap
    }

    /**
     * Back presses get the same leave prompt as tapping the background image.
     */
    override fun onBackPressed() {
        localFinish()
    }

    override fun fitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_ai_video_result

    override fun showTitleBar(): Boolean = false

    override fun getPageCode(): String = "videoFaceAiMakeResultPage"

    override fun getPageName(): String = "视频制作"

    /**
     * The player is released first. Then the shared manager's provider gets videoPlay, and the
     * companion reference is cleared, so a later instance sees null unless it is set again.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPlayer.release()
        mAiProcessManager?.mVideoPlayProvider?.videoPlay()
        mAiProcessManager = null
    }

    override fun onPause() {
        super.onPause()
        videoPause()
    }

    /**
     * Set by the share listeners' onStart; lets onResume close a loading dialog left open while
     * the share target covered this page.
     */
    var onResumeDismissLoading: Boolean = false

    override fun onResume() {
        super.onResume()
        // Checked and reset before anything else, so each share start causes at most one dismissal
        // here.
        if (onResumeDismissLoading) {
            onResumeDismissLoading = false
            dismissLoading()
        }
        // setPlayer ran in initView while isPlaying was still false, so playback actually starts
        // here, and it restarts here after each onPause.
        videoPlay()
        // Passes the screen centre; for example, a 1080 by 2340 screen gives 540 and 1170.
        performClick(this, screenWidth / 2f, screenHeight / 2f)
        viewModel.showOperationDialog(getPageCode(), "result")
    }

    override var canScreenshots: Boolean = false
    override var baseSwitchShowOpDialog: Boolean = true
    override var baseSwitchShowFloatView: Boolean = true

    private fun initPlayer() {
        binding.playerView.player = mPlayer
        binding.playerView.useController = false
        // 等比缩放铺满
        binding.playerView.resizeMode = 4
        mPlayer.setRepeatMode(2)
        mPlayer.addListener(object : Player.Listener {
            // The cover stays visible until a frame is rendered, then is hidden through a post on
            // the view; once it is GONE, later first-frame callbacks skip it.
            override fun onRenderedFirstFrame() {
                if (binding.ivCoverImg.visibility == View.VISIBLE) {
                    binding.ivCoverImg.post {
                        binding.ivCoverImg.visibility = View.GONE
                    }
                }
                debugLog("onRenderedFirstFrame()", "@@")
            }
        })
    }

    private fun save() {
        // The callback's Boolean decides; only true leads to tracking and saving.
        PermissionManager.requirePermission(this, "保存媒体") {
            if (it) {
                TrackUtil.resultSaveClickEvent(
                    mSourceBean?.artType.toString(),
                    mSourceBean?.artDataId.toString(),
                    null,
                    "1"
                )
                // Set as soon as permission is granted, before the copy or download completes, so
                // localFinish stops prompting from here on.
                userSavePro = true
                // An existing cacheFile, either the local result or an earlier download, is copied
                // to a new cache file, and the copy's path goes to the album.
                if (cacheFile.exists()) {
                    lifecycleScope.launchDefaultCatch {
                        withContextMain {
                            showLoading("加载中...")
                        }
                        try {
                            val file = getNewCacheFile().apply {
                                // Overwrite is true, so an existing file at the target is replaced
                                // instead of copyTo throwing.
                                cacheFile.copyTo(this, true)
                            }
                            file.path.apply {
                                SaveUtils.saveVideoToAlbum(
                                    this@AiVideoResultActivity,
                                    this
                                )
                            }
                            withContextMain {
                                dismissLoading()
                            }
                            o.i("保存成功")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            withContextMain {
                                dismissLoading()
                            }
                            o.i("保存失败")
                        }
                    }
                } else {
                    // With no local file yet, resultUrl is downloaded into cacheFile and its path
                    // is saved; a false from downFile is treated like an exception.
                    lifecycleScope.launchDefaultCatch {
                        try {
                            if (FileUtil.downFile(resultUrl, cacheFile)) {
                                cacheFile.path.apply {
                                    SaveUtils.saveVideoToAlbum(
                                        this@AiVideoResultActivity,
                                        this
                                    )
                                }
                                o.i("保存成功")
                            } else {
                                o.i("保存失败")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            o.i("保存失败")
                        }
                        // Reached after every outcome of the try above, so the loading shown below
                        // gets dismissed.
                        withContextMain {
                            dismissLoading()
                        }
                    }
                    // Shown from the calling thread right after the launch, whereas the copy
                    // branch shows it inside the coroutine.
                    showLoading("加载中...")
                }
            } else {
                o.i("保存需要存储权限")
            }
        }
    }

    private fun setPlayer(videoUrl: String?, coverUrl: String?) {
        // A null URL returns before the cover or any media is loaded.
        if (videoUrl == null) return
        binding.ivCoverImg.loadImage(coverUrl)
        binding.ivCoverImg.visibility = View.VISIBLE
        mPlayer.setPlayWhenReady(isPlaying)
        // Only the remote resultUrl is wrapped by ProxyCacheServer.proxy; a local path from
        // resultPath goes to MediaItem unchanged.
        if (videoUrl == resultUrl) {
            mPlayer.setMediaItem(MediaItem.fromUri(ProxyCacheServer.proxy.j(videoUrl)))
        } else
            mPlayer.setMediaItem(MediaItem.fromUri(videoUrl))
        // prepare starts loading; actual playback waits for playWhenReady or videoPlay.
        mPlayer.prepare()
    }

    private fun videoPause() {
        // isPlaying is updated before the call, and a player exception is only printed, so the
        // flag changes even if pausing fails.
        isPlaying = false
        try {
            mPlayer.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun videoPlay() {
        isPlaying = true
        try {
            mPlayer.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
