/*
 * Shows a vertically swipeable, endlessly looping pager of source items and lets the user pick
 * faces to run an AI face replacement on the item on screen. initView requests the first item
 * through the view model. The sourceNextData observer fills the adapter with it and its
 * neighbours, and onPageSelected fetches more neighbours as the user nears either end. sourceBean
 * and sourceId always follow the page on screen, and the pagination requests, face processing and
 * tracking all read them. The activity keeps one face-selection provider and one playing video at
 * a time, and it loads banner and interstitial ads as pages change.
 */
package com.net.camera.ui.source

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.msdk.api.UIUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.utils.DensityUtil
import com.zalrotia.artcamera.R
import com.zalrotia.xad.IBannerAdLoadListener
import com.zalrotia.xad.IInsertAdLoadListener
import com.zalrotia.xad.ITrackListener
import com.zalrotia.xad.XBanner
import com.zalrotia.xad.XInsertAd
import com.net.camera.base.MBBaseActivity
import com.net.camera.base.MBBaseDialogFragment
import com.net.camera.base.PagerLoopAdapter
import com.net.camera.base.loadImage
import com.net.camera.bean.AiReplaceItemDto
import com.net.camera.bean.FaceReplaceCheckBean
import com.net.camera.bean.SourceBean
import com.net.camera.databinding.ActivitySourceDetailBinding
import com.net.camera.ext.getBoolean
import com.net.camera.ext.isNull
import com.net.camera.ext.LiveEventBusKey
import com.net.camera.ext.cacheExists
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.ext.request
import com.net.camera.ext.urlCacheAsFile
import com.net.camera.ext.urlCacheFile
import com.net.camera.iface.FaceSelectProvider
import com.net.camera.iface.FaceSelectReceiver
import com.net.camera.iface.VideoPlayProvider
import com.net.camera.iface.VideoPlayStatueReceiver
import com.net.camera.manager.AiProcessManager
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.UserManager
import com.net.camera.network.Request
import com.net.camera.room.RoomDb
import com.net.camera.ui.dialog.FaceSelectDialog
import com.net.camera.ui.dialog.FaceSelectMultipleDialog
import com.net.camera.ui.dialog.FunctionLockedTipsDialog
import com.net.camera.ui.dialog.VideoDetailGuideDialog
import com.net.camera.util.DialogUtil
import com.net.camera.util.TrackUtil
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import d.h.a.o
import kotlin.jvm.JvmField

@Route(path = "/app/SourceDetailActivity")
class SourceDetailActivity : MBBaseActivity<ActivitySourceDetailBinding, SourceViewModel>(),
    FaceSelectReceiver, VideoPlayStatueReceiver {
    /**
     * Reassigned by setCurrentBean on every page change, so getExtendParams and the previous/next
     * list requests always use the item on screen rather than the one first opened.
     */
    @Autowired
    @JvmField
    var sourceId: String? = null

    /**
     * May arrive empty. initView then falls back to DataStoreManager.sourceImageMap, and the
     * sourceNextData observer replaces it when the server's cover URL differs.
     */
    @Autowired
    @JvmField
    var sourceCoverImage: String? = null

    /**
     * Forwarded to TrackUtil.partShow as the origin of each item shown.
     */
    @Autowired
    @JvmField
    var trackFrom: String? = null

    override fun getPageName(): String = "素材详情"
    override fun getPageCode(): String = "videoFaceAiMakePage"
    override var baseSwitchShowOpDialog: Boolean = true
    override var baseSwitchShowFloatView: Boolean = true
    override var keepScreenOn: Boolean = true
    override var canScreenshots: Boolean = true


    override fun getLayoutId(): Int = R.layout.activity_source_detail


    /**
     * Holds the only face-selection flow in progress. onFaceSelectStart cancels the previous one
     * before replacing it.
     */
    var mFaceSelectProvider: FaceSelectProvider? = null
    /**
     * Stays null until the first item arrives. Only setCurrentBean assigns it, and the tvSure
     * click does nothing while it has no main face list.
     */
    var sourceBean: SourceBean? = null

    private var pagerAdapter: PagerLoopAdapter<SourceBean>? = null
    private var isBottomBarVisible = false
    /**
     * Passed through to TrackUtil.partShow and TrackUtil.finishClick.
     */
    var chooseDataId: String? = null
    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    /**
     * Set just after the data request so the observer can log how long the load took.
     */
    private var startTime: Long = 0
    /**
     * Repeats forever, so onDestroy must cancel it.
     */
    private var sureAnimator: AnimatorSet? = null
    /**
     * Stops and finishes the activity when isNull reports sourceId empty. The cover is set up
     * before the data request, so the image is visible while loading.
     */
    override fun initView() {
        super.initView()


        if (isNull(sourceId)) {
            o.i("素材信息id为空")
            finish()
            return
        }

        DialogUtil.showOppoCheckTipDialog(this)
        isBottomBarVisible = DensityUtil.getNavigationBarHeight(this) > 0
        // A payment success and a make event both post true to FUNCTION_UNLOCK_CONTINUE.
        LiveEventBus.get("pay_success", String::class.java).observe(this) {
            LiveEventBusKey.FUNCTION_UNLOCK_CONTINUE.getBoolean()
                .post(true)
        }
        LiveEventBus.get("make_pic_or_video", String::class.java).observe(this) {
            LiveEventBusKey.FUNCTION_UNLOCK_CONTINUE.getBoolean()
                .post(true)
        }


        // A cover URL stored for this id on an earlier visit lets the cover show before the
        // request returns.
        if (isNull(sourceCoverImage)) {
            sourceCoverImage = DataStoreManager.sourceImageMap[sourceId]
        }
        initCoverImg()
        val tvSure = binding.tvSure
        // Pulses the confirm button between 1.0 and 1.05 scale. Each half cycle lasts 500 ms and
        // reverses, so one full pulse takes 1 s.
        sureAnimator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(tvSure, "scaleX", 1.0f, 1.05f).apply {
                    duration = 500L
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                },
                ObjectAnimator.ofFloat(tvSure, "scaleY", 1.0f, 1.05f).apply {
                    duration = 500L
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
            )
            start()
        }
        binding.tvSure.setSingleClick {
            // One face opens the single-face dialog. More faces open the multiple dialog with the
            // face count and the URLs joined by ", ", where a null URL becomes an empty entry and
            // keeps its place. For example, faces a, null and c give "a, , c" with count 3.
            val list = sourceBean?.mainFaceList ?: return@setSingleClick
            if (list.size == 1) {
                FaceSelectDialog().show(this)
            } else {
                val faceUrls = list.joinToString { it.faceUrl ?: "" }
                FaceSelectMultipleDialog().putString("selectFaceNum", list.size.toString())
                    .putString("faceUrls", faceUrls).show(this)
            }

        }

        binding.ivBack.setSingleClick {
            onBackPressed()
        }
        // The adapter builds one SourceFragment per bean and treats two beans as the same when
        // their ids match.
        pagerAdapter = object : PagerLoopAdapter<SourceBean>(this) {
            override fun createBeanFragment(bean: SourceBean): Fragment =
                SourceFragment.newInstance(bean, pageCode, pageName)

            override fun sameBean(t1: SourceBean, t2: SourceBean): Boolean {
                return t1.id == t2.id
            }

        }
        binding.viewPager.adapter = pagerAdapter

        // The result arrives in the sourceNextData observer set up in initViewObservable.
        viewModel.getSourceData(sourceId)
        startTime = System.currentTimeMillis()
        debugLog("接口请求加载数据 sourceId=${sourceId}", "CQM")
        // Unregistered in onDestroy.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)


        // The guide flag is set only when a guide URL exists. With a blank URL the check runs
        // again on the next visit.
        if (!DataStoreManager.aiVideoDetailShowedGuideFlag) {
            val guideUrl =
                DataStoreManager.globalConfig.ai_video_detail_user_guide_pag_url
            if (!guideUrl.isNullOrBlank()) {
                VideoDetailGuideDialog().show(act = this)
                DataStoreManager.aiVideoDetailShowedGuideFlag = true
            }
        }

        // Pauses whichever provider last reported playing.
        LiveEventBusKey.SOURCE_DETAIL_VIDEO_PAUSE.getBoolean().observe(this) {
            if (it) {
                mVideoPlayProvider?.videoPause()
            }
        }
    }

    /**
     * Tries three sources in turn: the shared in-memory bitmapCache keyed by URL, then the URL's
     * cached file if it exists, then a network load that also starts caching the file. Nothing
     * changes when the URL is empty.
     */
    private fun initCoverImg() {
        if (!isNull(sourceCoverImage)) {
            val urlfile = sourceCoverImage?.urlCacheFile()
            val drawable = bitmapCache[sourceCoverImage]
            if (drawable != null) {
                binding.imgCover.setImageDrawable(drawable)
            } else if (urlfile != null && urlfile.cacheExists()) { //存在缓存
                binding.imgCover.setImageURI(Uri.fromFile(urlfile))
            } else { //没有缓存进行加载
                binding.imgCover.loadImage(sourceCoverImage)
                sourceCoverImage?.urlCacheAsFile()
            }
            binding.imgCover.visibility = View.VISIBLE
        }

    }

    /**
     * Counts page selections made by non-VIP users and decides when an interstitial appears.
     */
    var adPosition = 0


    override fun getExtendParams(): String? = "id=${sourceId}"

    /**
     * Stays empty until an item is current. LinkedHashMap keeps the keys in insertion order.
     */
    override fun getExtraTrackMap(): MutableMap<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        if (sourceBean != null) {
            map["art_type"] = sourceBean?.artType
            map["art_data_id"] = sourceBean?.artDataId
            map["art_item_id"] = sourceBean?.id
        }
        return map
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The current item is handled at once. The previous and next lists are added inside a
        // coroutine that runs once the lifecycle is at least CREATED.
        viewModel.sourceNextData.observe(this) { returnBean ->

            debugLog("sourceNextData.observe", "@@")
            returnBean.currentSourceBean?.let { bean_data ->
                val totalTime = System.currentTimeMillis() - startTime
                debugLog("接口请求加载数据完成 sourceId=${sourceId}, totalTime= ${totalTime} MS", "CQM")
                // A new cover URL is saved by assigning a copy of the map with the entry added,
                // then the cover is redrawn.
                if (sourceCoverImage != bean_data.coverImgUrl) {
                    sourceCoverImage = bean_data.coverImgUrl
                    DataStoreManager.sourceImageMap = DataStoreManager.sourceImageMap.toMutableMap().apply {
                        sourceId?.let { id -> sourceCoverImage?.let { put(id, it) } }
                    }
                    initCoverImg()
                }
                pagerAdapter?.initBeans(bean_data)

                binding.tvSure.visibility = View.VISIBLE

                setCurrentBean(bean_data)
            }


            // The neighbours are added and the position is set before notifyDataSetChanged, so the
            // adapter refreshes once with all three parts.
            lifecycleScope.launchWhenCreated {
                returnBean.preSourceBeans?.let {
                    pagerAdapter?.addPreBeans(it)
                }
                returnBean.nextSourceBeans?.let {
                    pagerAdapter?.addAfterBeans(it)
                }
                if (returnBean.currentSourceBean != null) {
                    // -1 is ViewPager2's default limit. Raising it to 2 after 2 s keeps two pages
                    // on each side, but only once the first page has had time to load.
                    if (binding.viewPager.offscreenPageLimit == -1) {
                        binding.viewPager.postDelayed({
                            binding.viewPager.offscreenPageLimit = 2
                        }, 2000)
                    }
                    // 1073741823 is Int.MAX_VALUE / 2, the middle of the looping range, so the
                    // user can swipe far in both directions. It jumps there without animation.
                    binding.viewPager.setCurrentItem(1073741823, false)
                }

                pagerAdapter?.notifyDataSetChanged()
            }

        }
    }

    /**
     * bitmapCache lives in the companion object, so clearing it here empties it for every
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        sureAnimator?.cancel()
        xBanner?.destroy()
        mVideoPlayProvider = null
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        bitmapCache.clear()
    }


    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {

            // A banner loads on every selection. For non-VIP users an interstitial shows every N
            // selections, where N is art_detail_ad_position or 10 if unset, and 0 turns it off.
            // With N = 10, the 10th, 20th and later selections show one.
            override fun onPageSelected(position: Int) {
                showBannerAd()
                if (!UserManager.isVipMember()) {
                    adPosition++
                    val adPositionRemainder =
                        DataStoreManager.globalConfig.art_detail_ad_position ?: 10
                    if (adPositionRemainder != 0 && adPosition % adPositionRemainder == 0){
                        showInsertAd()
                    }

                }



                debugLog("onPageSelected()", "@@")
                pagerAdapter?.let { rvAdapter ->
                    setCurrentBean(rvAdapter.getRealBean(position))
                    // Only the page at position - 1 is paused here. Any other playing video is
                    // paused through onVideoPlay when this fragment starts.
                    try {
                        currentFragment =
                            pagerAdapter?.getCreatedFragment(position) as? SourceFragment
                        val fragment = currentFragment
                        val pre_fragment = pagerAdapter?.getCreatedFragment(position - 1)
                        if (pre_fragment is SourceFragment) {
                            pre_fragment.videoPause()
                        }
                        fragment?.videoPlay()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Requests are centred on the new sourceId, with -1 for earlier items and 1
                    // for later ones. A failed response or null data adds nothing, and
                    // launchDefaultCatch handles exceptions.
                    if (rvAdapter.needPreLoad(position)) {
                        lifecycleScope.launchDefaultCatch {
                            val rladapterResponse =
                                Request.getPreviousOrNextList(sourceId, -1)()
                            if (rladapterResponse.isSuccess && rladapterResponse.data != null) {
                                rvAdapter.addPreBeans(rladapterResponse.data!!)
                            }
                        }
                    }

                    if (rvAdapter.needAfterLoad(position)) {
                        lifecycleScope.launchDefaultCatch {
                            val rladapterResponse =
                                Request.getPreviousOrNextList(sourceId, 1)()
                            if (rladapterResponse.isSuccess && rladapterResponse.data != null) {
                                rvAdapter.addAfterBeans(rladapterResponse.data!!)
                            }
                        }
                    }
                }
            }

        }


    /**
     * A cancel from a provider that is no longer current leaves the current one in place.
     */
    override fun onFaceSelectCancel(provider: FaceSelectProvider) {
        if (mFaceSelectProvider == provider) {
            mFaceSelectProvider = null
        }
    }

    /**
     * Only one face selection runs at a time. Starting a new one cancels the old.
     */
    override fun onFaceSelectStart(provider: FaceSelectProvider) {
        mFaceSelectProvider?.cancelFaceSelect()
        mFaceSelectProvider = provider
    }

    var mAiProcessManager: AiProcessManager? = null


    private var currentFragment: SourceFragment? = null

    var mVideoPlayProvider: VideoPlayProvider? = null
    /**
     * Only one video plays at a time. A different provider starting pauses the previous one.
     */
    override fun onVideoPlay(provider: VideoPlayProvider) {
        if (provider != mVideoPlayProvider) {
            mVideoPlayProvider?.videoPause()
        }
        mVideoPlayProvider = provider
    }

    /**
     * Reuses a cached result when one of the selected local faces was already processed for this
     * key. Otherwise it asks the server whether the item is unlocked and either shows the lock
     * dialog or starts AI processing.
     */
    override fun onFaceSelected(
        provider: FaceSelectProvider, selectedList: List<AiReplaceItemDto>
    ) {
        val data = sourceBean ?: return
        val list = selectedList.toMutableList()
        lifecycleScope.launchDefaultCatch {
            // Uses artDataId, then id, then 0.
            val selectDataId = data.artDataId ?: data.id
            ?: 0// 需要传入素材Id(源Id)  素材是指传进来的模板,比如是视频
            // Target ids are numbered from 1 before items with blank URLs are removed, so each
            // keeps its original position. With three items where the middle URL is blank, the two
            // left keep ids 1 and 3.
            list.forEachIndexed { index, aiReplaceItemDto ->
                aiReplaceItemDto.targetResourceId = index + 1
                debugLog("sourceResourceUrl = ${aiReplaceItemDto.sourceResourceUrl}", "FaceSelect")
            }
            // The cache key is built from the full list, before blank entries are dropped.
            val selectedKey = AiProcessManager.getKey(data.artDataId, list)
            list.removeAll { it.sourceResourceUrl.isNullOrBlank() }

            // Only faces with a positive local id can have an upload record.
            val fileIds: MutableList<Long> = mutableListOf()
            for (item in list) {
                if (item.faceLocalId > 0) {
                    fileIds.add(item.faceLocalId)
                }
            }
            TrackUtil.finishClick(
                data.artType?.toString(),
                data.artDataId?.toString(),
                data.name,
                chooseDataId
            )

            // 已进行的操作有人脸,视频 , 缓存(通过人脸文件id判断是否上传过)
            val uploadFileList = RoomDb.mUlfDao.getEntityByFileIds(fileIds)
            // Only the first matching upload record is checked. A non-blank URL for selectedKey
            // goes straight to the result page with the stored fee type, or 0 if none, and skips
            // the server check.
            if (uploadFileList?.isNotEmpty() == true) {
                val uploadFileInfo = uploadFileList.first()

                val url = uploadFileInfo.processResult[selectedKey]
                if (!url.isNullOrBlank()) {
                    val checkBean = FaceReplaceCheckBean()
                    val feeType = DataStoreManager.videoResultfeeType
                    checkBean.feeType = feeType[selectedKey] ?: 0
                    val manager = AiProcessManager(
                        selectDataId, list, checkBean, data
                    )
                    manager.hasResult = true
                    manager.resultUrl = url
                    manager.pageToResult()
                    provider.uiDismiss()

                    return@launchDefaultCatch
                }
            }

            // A null response only shows a message. successFlag 0 means the item is locked and
            // opens the unlock dialog. Any other value starts processing.
            request(Request.artMakeVideFaceReplaceCheck(selectDataId), isShowLoading = true) {
                if (it == null) {
                    o.i("接口异常,请稍后再试")
                    return@request
                }
                if (it.successFlag == 0) {
                    it.artMakeCheckItemVoList?.let { list ->
                        FunctionLockedTipsDialog.newInstance(
                            artDataVideoId = selectDataId.toString(),
                            artType = data.artType.toString(),
                            artDataId = selectDataId.toString(),
                            trackFrom = "10",
                            marKTypeIsVideo = true,
                            artDataItemName = data.name,
                            itemData = list
                        ).setAdRewardFinishBlock { adRewardFinish ->
                            if (adRewardFinish) {
                                // A completed reward ad posts FUNCTION_UNLOCK_CONTINUE so the
                                // unlock flow can continue.
                                LiveEventBusKey.FUNCTION_UNLOCK_CONTINUE.getBoolean()
                                    .post(true)
                            }
                        }
                            .show()
                    }

                } else {
                    debugLog("it.feeType = ${it.feeType}", "FaceSelect")
                    // Any earlier process is cancelled before its manager is replaced. The video
                    // provider is shared with the new manager, and the current page stays paused
                    // until the progress dialog closes.
                    mAiProcessManager?.cancel()
                    mAiProcessManager = AiProcessManager(selectDataId, list, it, data)
                    mAiProcessManager?.mVideoPlayProvider = mVideoPlayProvider
                    val dialog = mAiProcessManager?.showProgressDialog()
                    provider.uiDismiss()
                    val fragment = currentFragment
                    fragment?.videoPause()
                    dialog?.onDismissListener = (object : MBBaseDialogFragment.DismissListener {
                        override fun onDismiss(dialog: MBBaseDialogFragment<*, *>) {
                            fragment?.videoPlay()
                        }
                    })
                }
            }

            // Runs right after request is called and logs the list size after blank entries were
            // removed.
            debugLog("onFaceSelected list.size=${list.size}", "FaceSelect")

        }
    }

    override fun onStop() {
        super.onStop()
        // Posting delays the pause until the main thread reaches it, after onStop has returned.
        binding.root.post {
            mVideoPlayProvider?.videoPause()
        }
    }


    /**
     * Does nothing for the item already current. The bean's isShow flag makes partShow fire at
     * most once per bean object, even when the user swipes back to it.
     */
    fun setCurrentBean(bean: SourceBean) {
        if (bean.id == sourceBean?.id) return
        debugLog("onPageSelected() lsb.id=${bean.id}", "@@")
        sourceBean = bean
        sourceId = bean.id.toString()
        if (sourceBean?.isShow != true) {
            sourceBean?.isShow = true
            TrackUtil.partShow(
                sourceBean?.artType.toString(),
                sourceBean?.artDataId.toString(),
                trackFrom,
                sourceBean?.name,
                chooseDataId
            )
        }


    }

    var xBanner: XBanner? = null
    /**
     * Any earlier banner is destroyed and the container is hidden until a new one reports it is
     * showing. The height keeps a 320:50 ratio to the screen width in dp using integer maths. For
     * example, 360 dp wide gives 50 * 360 / 320 = 56 dp.
     */
    fun showBannerAd() {
        val bannerRollImmersionVideo =
            DataStoreManager.adConfig.bannerRollImmersionVideo
        if (bannerRollImmersionVideo.isNullOrBlank()) {
            debugLog("bannerRollImmersionVideo is null", "adLoad")
        } else {
            xBanner?.destroy()

            binding.adContainer.visibility = View.GONE
            debugLog("bannerRollImmersionVideo 开始加载广告", "adLoad")
            val screenWidth = UIUtils.getScreenWidthDp(this).toInt()
            val height = 50 * screenWidth / 320
            binding.adContainer.layoutParams.height = height.dpToPx()
            xBanner = XBanner(
                this,
                screenWidth,
                height,
                binding.adContainer
            )
            xBanner?.loadAd(
                bannerRollImmersionVideo,
                object : IBannerAdLoadListener {
                    override fun onAdClick(
                        adId: String?,
                        codeBits: String?
                    ) {
                    }

                    override fun onShow(
                        result: Boolean,
                        adId: String?,
                        codeBits: String?,
                        price: String?
                    ) {
                        // A shown banner sets the confirm button's bottom margin to 75 dp and
                        // reveals the container.
                        if (result) {
                            val layoutParams =
                                binding.tvSure.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.bottomMargin = 75.dpToPx()
                            binding.adContainer.visibility = View.VISIBLE
                        } else {
                            binding.adContainer.visibility = View.GONE
                        }
                    }

                    override fun onAdClosed() {
                        binding.adContainer.visibility = View.GONE
                    }
                }, object : ITrackListener {
                    override fun adRequest(adId: String) {
                        TrackUtil.adRequest(adId, "Banner广告")
                    }

                    override fun adReturn(adId: String, adCode: String?) {
                        TrackUtil.adReturn(adId, "Banner广告")
                    }
                }
            )
        }


    }

    /**
     * Builds a new XInsertAd with the user id on each call and records request, return, click and
     * successful show in tracking.
     */
    private fun showInsertAd() {
        val insertRollImmersionVideo =
            DataStoreManager.adConfig.insertRollImmersionVideo
        if (insertRollImmersionVideo.isNullOrBlank()) {
            debugLog("insertRollImmersionVideo is null}", "adLoad")
        } else {
            debugLog("insertRollImmersionVideo 开始加载广告", "adLoad")
            XInsertAd(
                this, UserManager.getUserID()
            ).loadAd(
                insertRollImmersionVideo,
                object : IInsertAdLoadListener {
                    override fun onAdClick(
                        adId: String?,
                        codeBits: String?
                    ) {
                        TrackUtil.adClick(adId, "插屏广告", codeBits)
                    }

                    override fun onShow(
                        result: Boolean,
                        adId: String?,
                        codeBits: String?,
                        price: String?
                    ) {
                        if (result) {
                            TrackUtil.adShow(
                                adId,
                                "插屏广告",
                                codeBits,
                                price
                            )
                        }
                    }
                }, object : ITrackListener {
                    override fun adRequest(adId: String) {
                        TrackUtil.adRequest(adId, "插屏广告")
                    }

                    override fun adReturn(adId: String, adCode: String?) {
                        TrackUtil.adReturn(adId, "插屏广告")
                    }
                }
            )
        }

    }

    companion object {
        /**
         * Keyed by cover URL. initCoverImg reads it first, and it is shared by all instances until
         * any one of them is destroyed.
         */
        val bitmapCache: HashMap<String, Drawable> = HashMap()
    }
}
