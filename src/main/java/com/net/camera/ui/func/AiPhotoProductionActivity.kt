/*
 * Drives a one-photo AI edit screen. It loads the introduce data with its item options, then asks
 * the view model whether the user may make an image. If so, it uploads a compressed copy of the
 * chosen photo to cloud storage, requests the AI result and shows the before and after images, and
 * only then lets share and save act. For "restore" and "drawColor" the first item is made
 * automatically as soon as the introduce data arrives. For the other types the user picks from the
 * adapter list, which starts with an added original-image entry, and a face check on the uploaded
 * photo must pass first. Callbacks share mutable fields: the selection ids, the uploaded URL, the
 * result path, several progress and payment flags, and a cache of finished results. Payment and
 * reward-ad events from LiveEventBus re-enter the same check chain.
 */
package com.net.camera.ui.func

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.animation.addListener
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseActivity
import com.net.camera.base.operation.OperationCustomDialog
import com.net.camera.bean.IntroduceItemBean
import com.net.camera.databinding.ActivityAiPhotoProductionBinding
import com.net.camera.ext.isNull
import com.net.camera.ext.getFileExt
import com.net.camera.ext.navigation
import com.net.camera.ext.launchMainCatch
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.manager.AgreementManager
import com.net.camera.manager.AliCloudStorageManager
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.PictureManager
import com.net.camera.manager.UserManager
import com.net.camera.share.ShareDialog
import com.net.camera.ui.dialog.CommonContainAdDialog
import com.net.camera.ui.dialog.FunctionLockedTipsDialog
import com.net.camera.ui.dialog.PhotoAiProgressTipsDialog
import com.net.camera.ui.dialog.TrackEventParams
import com.net.camera.util.FileUtil
import com.net.camera.util.SaveUtils
import com.net.camera.util.TrackUtil
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import com.xy.xframework.titlebar.TitleBarBuilder
import common.util.log.AppLogger
import kotlinx.coroutines.delay

/**
 * @Description: ai照片处理结果页
 */
@Route(path = "/app/AiPhotoProductionActivity")
class AiPhotoProductionActivity :
    MBBaseActivity<ActivityAiPhotoProductionBinding, FuncPhotoFixViewModel>() {

    // 功能类型: "restore"（照片修复），"drawColor"（图片上色），"oldAge"/"childHood"（年龄变换），"changeSex"（性别转换）
    @JvmField
    @Autowired
    var mFunctionType: String? = "restore"
    /**
     * Route argument; when it arrives null, initView falls back to a generic title instead.
     */
    @Autowired
    @JvmField
    var titleBarText: String? = "照片修复"
    /**
     * Upload category passed to uploadLocalFile. setType derives it from mFunctionType, and any
     * type setType does not list keeps "photofix".
     */
    private var mTypeFrom: String = "photofix"

    /**
     * Both are filled from the introduce bean; mArtDataId falls back to the bean's id as a string.
     * They feed the permission checks, the cache key, the tracking calls and getExtendParams.
     */
    private var mArtType: String? = null
    private var mArtDataId: String? = null

    /**
     * Parsed to Int for getIntroduce; null or non-numeric text such as "abc" makes the request use
     * 22.
     */
    @JvmField
    @Autowired
    var mArtFunType: String? = null

    @Autowired
    @JvmField
    var trackFrom: String? = null

    /**
     * Parsed in initView into mImagePathBefore. uploadImage reads its path part and silently does
     * nothing when that path is null.
     */
    @Autowired
    @JvmField
    var mainImageUri: String? = null

    /**
     * Forwarded unchanged to the introduce, permission-check and making requests.
     */
    @Autowired
    @JvmField
    var extraBizParams: String? = null

    /**
     * Result image URL. It is written by the result observer, by a status-2 making callback or by
     * a cache hit. While it is blank, share and save log a message and stop.
     */
    private var mImagePathAfter: String? = null

    init {
        mImagePathAfter.isNull()
    }

    /**
     * Sentinel id of the "原图" entry inserted at index 0 of age and sex lists. It is also the
     * starting selection and the value restored whenever a new photo is picked.
     */
    internal val originalItemId = -101L// 原图选项id
    /**
     * False from the moment a make request starts until it fails or finishAiPhotoProduct runs.
     */
    var itemCanClick = true// 特效页是否可点击,前一任务处理中时设为false
    /**
     * Set true only when a permission response carries payPopFlag 1 with a non-empty dialog list.
     * It makes artImageMakingLoad show the specialProgress ring instead of the progress dialog.
     * Together with autoMakeImageProcess, it lets a successful result finish on its own and lets
     * an "operation" payment restart the check.
     */
    private var virtualProcess = false// 是否发起了虚拟的ai作图处理

    /**
     * Re-entry guard read by artImageMakingLoad. It is reset in the making callback and in
     * finishAiPhotoProduct.
     */
    private var aiMakingFlag = 0 // 0 未在处理,1 处理中
    var mImagePathBefore: Uri? = null//启动页传入的原图
    var mItemSelectedName: String? = null//选中name
    var mItemSelectedId: String? = null//选中id

    var mGenderType: String? = null//标签参数
    var mThirdParams: String? = null //三方参数
    /**
     * Cleared whenever a new photo is picked, so the next make uploads again. Otherwise the upload
     * done for the face check is reused.
     */
    var mCheckResultUrl: String? = null// 上传后的图片地址

    /**
     * Stamped just before the making upload; canShowLoading compares the clock against it.
     */
    private var startUploadTime: Long = 0
    var needShowLoading: Boolean = false //显示上传动画
    /**
     * artAiMarkFaceCheck copies mItemSelectedCache into mItemSelected before anything else, so the
     * cache value is the one that counts.
     */
    var mItemSelected: Long? = originalItemId
    var mItemSelectedCache: Long? = originalItemId// 缓存功能项选中id
    /**
     * Null either before any check or after a passed one; otherwise it holds the tip text. While
     * faceImageHasUpLoadChecked is true, a non-null value blocks making without another upload.
     */
    var hasFace: String? = null// 人脸检测标识
    /**
     * True once a make has started or a cached result is shown. It gates the share and save
     * handlers and the leave prompt in onBackPressed, and it is cleared when a new photo is
     * picked.
     */
    var clickFunctionItem: Boolean = false//点击处理功能项完成状态
    /**
     * Set when the face-check upload completes. It is cleared when a new photo is picked or the
     * face-check response is null, so the next attempt uploads and checks again.
     */
    private var faceImageHasUpLoadChecked: Boolean = false
    private var aiPhotoProgressDialog: PhotoAiProgressTipsDialog? = null

    /**
     * Decides the "selectAfter"/"selectBefore" mark sent with the permission checks. It is true
     * once a photo has been picked, and false when binding.f starts a restore or drawColor check
     * before the album opens.
     */
    private var jumpOpenPictureSelect = true//点击ai照片处理按钮动作，true=跳过选择图片那一步开始ai检测
    /**
     * True for restore and drawColor, where the first item is made without a manual choice; false
     * for the age and sex types.
     */
    private var autoMakeImageProcess: Boolean = false

    var mAdapter: BaseQuickAdapter<IntroduceItemBean, BaseViewHolder>? = null

    /**
     * One-shot request: the next onResume dismisses the loading view and clears this flag.
     */
    var onResumeDismissLoading: Boolean = false

    /**
     * Keyed by "$mThirdParams&$mGenderType&$mArtDataId&$mArtType". For example, null params with
     * id "5" and type "2" give "null&null&5&2". It is cleared in initView, on each new photo and
     * in onDestroy.
     */
    private val finishedCacheMap: HashMap<String, String> = HashMap() //已处理结果缓存,key为作图参数

    override var canScreenshots: Boolean = false
    override var baseSwitchShowOpDialog: Boolean = true
    override var baseSwitchShowFloatView: Boolean = true

    override fun initListener() {
        super.initListener()
        //分享
        binding.i.setSingleClick {
            //未进行处理（进行处理后才可以分享）
            if (!clickFunctionItem) {
                // Before any result exists, a share tap on an auto-make type runs the permission
                // check with jumpOpenAlbum true. On success this makes from the current photo
                // without opening the album. trackFrom "14" is what imageAiMakingCheck later
                // passes to the locked dialog.
                if (autoMakeImageProcess) {
                    trackFrom = "14"
                    autoMakeImageCheck(true)
                } else {
                    AppLogger.i("尚未进行照片处理，分享失败")
                }
                return@setSingleClick
            }
            //已处理
            if (viewModel.mAiMarkFinished) {
                // This activity only ever sets mAiMarkFinished to false, when a make starts. Share
                // therefore needs it to have become true and also needs a non-blank result.
                if (mImagePathAfter.isNullOrBlank()) {
                    AppLogger.i("Ai照片处理失败，请重新制作")
                    return@setSingleClick
                }
                // 开启分享+保存看广告
                val shareSaveUrl = AgreementManager.getShareOrSaveJumpUrl(
                    mArtType,
                    mArtDataId,
                    "14",
                    mItemSelectedName,
                    mItemSelectedCache.toString()
                )
                // The user is sent to the share/save URL instead of sharing only when all four
                // conditions hold. The config flag must be 0, the URL must be non-blank, the
                // unlock must have come from a reward ad, and the user must not be a VIP. A paid
                // unlock clears unlockFunctionByRewardAd and skips this redirect.
                if (DataStoreManager.globalConfig.make_result_from_adv_share_save_flag == 0 && !shareSaveUrl.isNullOrBlank() && unlockFunctionByRewardAd && !UserManager.isVipMember()) {
                    shareSaveUrl.navigation()
                    return@setSingleClick
                }
                //已处理成功,分享
                ShareDialog.newInstance(mImagePathAfter, 3).apply {
                    // The listener gets this activity so it can act on the share result.
                    mShareListener = AiPhotoShareListener(this@AiPhotoProductionActivity)
                }.show()
            } else {
                AppLogger.i("尚未进行图片处理，分享失败")
            }
        }
        //保存
        binding.j.setSingleClick {
            //未进行处理
            if (!clickFunctionItem) {
                // Tracking value "2" marks a save tap that produced no saved image; "1" is sent
                // only just before the album save.
                TrackUtil.resultSaveClickEvent(
                    mArtType,
                    mArtDataId,
                    mItemSelectedCache.toString(),
                    "2"
                )
                // Same fallback as share: auto-make types start the check with jumpOpenAlbum true,
                // and the other types only log.
                if (autoMakeImageProcess) {
                    trackFrom = "14"
                    autoMakeImageCheck(true)
                } else {
                    AppLogger.i("尚未进行照片处理，保存失败")
                }
                return@setSingleClick
            }
            //已处理
            if (viewModel.mAiMarkFinished) {
                // Set before the blank-result check, so after any save tap on a finished make
                // onBackPressed no longer prompts, even if this handler returns early.
                userSaveImage = true
                if (mImagePathAfter.isNullOrBlank()) {
                    TrackUtil.resultSaveClickEvent(
                        mArtType,
                        mArtDataId,
                        mItemSelectedCache.toString(),
                        "2"
                    )
                    AppLogger.i("Ai照片处理失败，请重新制作")
                    return@setSingleClick
                }
                // 开启分享+保存看广告
                val shareSaveUrl = AgreementManager.getShareOrSaveJumpUrl(
                    mArtType,
                    mArtDataId,
                    "14",
                    mItemSelectedName,
                    mItemSelectedCache.toString()
                )
                // Same four-condition reward-ad redirect as the share handler; when it fires,
                // nothing is saved and no "1" event is tracked.
                if (DataStoreManager.globalConfig.make_result_from_adv_share_save_flag == 0 && !shareSaveUrl.isNullOrBlank() && unlockFunctionByRewardAd && !UserManager.isVipMember()) {
                    shareSaveUrl.navigation()
                    return@setSingleClick
                }
                //已处理成功,保存
                TrackUtil.resultSaveClickEvent(
                    mArtType,
                    mArtDataId,
                    mItemSelectedCache.toString(),
                    "1"
                )
                // Saves the result URL to the album inside lifecycleScope, so the save is tied to
                // this activity's lifecycle.
                SaveUtils.saveImgFileToAlbum(lifecycleScope, this, mImagePathAfter)
            } else {
                TrackUtil.resultSaveClickEvent(
                    mArtType,
                    mArtDataId,
                    mItemSelectedCache.toString(),
                    "2"
                )
                AppLogger.i("尚未进行图片处理，保存失败")
            }
        }
        // Debounced with 1000. For age and sex types the album opens at once and the check comes
        // later in imageAiMakingCheck. For restore and drawColor the check runs first as
        // "selectBefore" and opens the album only if it passes.
        binding.f.setSingleClick(1000) {
            //改上传
            trackFrom = "12"
            if (mFunctionType != "restore" && mFunctionType != "drawColor") {
                //跳转相机拍摄or选择图片,之后获取标签，进行ai处理
                autoMakeImageProcess = false
                openPictureSelect()
            } else {
                autoMakeImageProcess = true
                jumpOpenPictureSelect = false
                autoMakeImageCheck()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        // Only the value 1 makes binding.h visible; a missing key or any other value leaves the
        // layout's own visibility.
        val showSwitch = DataStoreManager.functionSwitchConfig["ai_make_show_switch"] as Int? //0隐藏 1显示
        showSwitch?.let {
            if (it == 1) {
                binding.h.setVisibility(View.VISIBLE)
            }
        }
        // Starts each screen with an empty result cache.
        finishedCacheMap.clear()
        titleBarView?.setTitle(titleBarText ?: "照片处理")
        val colorInt: Int = Color.parseColor("#171717")
        titleBarView?.run {
            setTitleBarBuilder(
                TitleBarBuilder().apply {
                    setBackIcon(R.drawable.ic_back_white)
                    setBackgroundColor(R.color.color_171717)
                    setTitleTextColor(com.zalrotia.xad.R.color.white)
                }
            )
        }
        titleBarView?.tvTitle?.setTextSize(18F)
        StatusBarUtil.setStatusBarColor(this, colorInt)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        // Both the stored original and the displayed image come from the same route URI.
        mImagePathBefore = Uri.parse(mainImageUri)
        binding.e.setImageURI(Uri.parse(mainImageUri))
        // The response arrives through the mIntroduceBean observer in initViewObservable, which
        // may start making at once.
        viewModel.getIntroduce(mArtFunType?.toIntOrNull() ?: 22, extraBizParams)// 启动页传参
        // 支付成功
        LiveEventBus.get("pay_success", String::class.java).observe(this) {
            if (it == "operation") {
                //需要适配autoMakeImageProcess，虚拟ai需要直接开始作图，非虚拟手工开始作图
                listeningPayEvent()
            } else {
                // A paid unlock turns off the reward-ad redirect in the share and save handlers.
                unlockFunctionByRewardAd = false
                if (mFunctionType != "restore" && mFunctionType != "drawColor") {
                    artAiMarkFaceCheck()
                } else {
                    dismissCurrentOpDialog()
                    autoMakeImageCheck(jumpOpenPictureSelect)
                }
            }
        }
        // 观看激励视频成功不走支付生成图片,直接作图
        LiveEventBus.get("make_pic_or_video", String::class.java).observe(this) {
            // A reward-ad unlock turns the redirect on for non-VIP users, then resumes making the
            // same way a payment does.
            unlockFunctionByRewardAd = true
            if (mFunctionType != "restore" && mFunctionType != "drawColor") {
                artAiMarkFaceCheck()
            } else {
                dismissCurrentOpDialog()
                autoMakeImageCheck(jumpOpenPictureSelect)
            }
        }
        // setType must run before any upload, because uploadImage reads mTypeFrom.
        setType()
        initAdapter()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 功能介绍及选项列表
        viewModel.mIntroduceBean.observe(this) {
            it.let {
                // Only feeFlag "1" marks the function as paid.
                memberTag = it.feeFlag == "1"
                mArtType = it.artType
                mArtDataId = it.artDataId ?: it.id.toString()
                if (mFunctionType == "restore" || mFunctionType == "drawColor") {
                    //修复上色直接作图
                    autoMakeImageProcess = true
                    // Restore and drawColor cache the first item and make straight away.
                    // uploadTrack is false so no finish-click event is sent, and
                    // jumpOpenPictureSelect is still true at this point, so the check is marked
                    // "selectAfter".
                    itemBeanCache = it.itemList?.firstOrNull()
                    autoMakeImage(uploadTrack = false)
                } else {
                    autoMakeImageProcess = false
                    (it.itemList as? MutableList<IntroduceItemBean>)?.add(0, IntroduceItemBean().apply {
                        originalImage = true
                        id = originalItemId
                        itemName = "原图"
                    })
                }
                it.itemList?.let { list -> mAdapter?.setList(list) }
            }
        }
        // Writes the result URL only when it is present, so a null bean or null URL keeps the
        // previous value.
        viewModel.mAiMarkResultBean.observe(this) {
            it?.let {
                it.resultUrl?.let { it1 ->
                    mImagePathAfter = it1
                }
            }
        }
    }

    override fun onBackPressed() {
        // The leave prompt appears only after a make has started and no save was tapped since;
        // otherwise the screen finishes at once. In the dialog only "btnLeft" finishes, and any
        // other button keeps the user here.
        if (clickFunctionItem && !userSaveImage) {
            val feedNoSavePicLeave = DataStoreManager.adConfig.feedNoSavePicLeave
            val params = TrackEventParams().apply {
                this.artType = mArtType
                this.artDataId = mArtDataId
                this.artItemId = mItemSelectedId
            }
            CommonContainAdDialog.newInstance(
                "你确认要离开吗？",
                "AI作品还未保存，离开后会丢弃所有未保存的内容哦",
                "离开",
                "再看看",
                feedNoSavePicLeave,
                trackParams = params
            ).setBtnBlock {
                if (it == "btnLeft") {
                    finish()
                }
            }.show()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The progress dialog is dismissed with state loss allowed, because onDestroy can run
        // after state has been saved.
        finishedCacheMap.clear()//清空处理用的缓存数据
        aiPhotoProgressDialog?.dismissAllowingStateLoss()
        aiPhotoProgressDialog = null
    }

    override fun onResume() {
        super.onResume()
        if (onResumeDismissLoading) {
            onResumeDismissLoading = false
            dismissLoading()
        }
    }

    //----------------------以下主要处理ai作图核心逻辑--------------------------------
    /**
     * @Description: 选择图片后以默认选项开始ai处理
     */
    internal fun openPictureSelect() {
        // The pick-finished event is tracked even when the selection comes back empty.
        PictureManager.openAlbum(this) {
            TrackUtil.pickFinishedClick(
                mArtType,
                mArtDataId,
                mItemSelectedName,
                mItemSelectedId
            )
            // A new photo invalidates every earlier face result, uploaded URL and cached result,
            // so all of them are reset before making.
            if (it.isNotEmpty()) {
                jumpOpenPictureSelect = true
                faceImageHasUpLoadChecked = false
                hasFace = null
                it.firstOrNull().let { localMedia ->
                    val uri = Uri.parse(localMedia?.getRealPath())
                    clickFunctionItem = false
                    finishedCacheMap.clear()//重选图片清空已处理缓存数据
                    // Hides binding.a and shows binding.e so the new original is on screen until a
                    // result arrives.
                    binding.a.visibility = View.INVISIBLE
                    binding.d.requestLayout()
                    binding.e.visibility = View.VISIBLE
                    mImagePathBefore = uri
                    mCheckResultUrl = null
                    binding.e.setImageURI(uri)
                    //默认选择原图
                    mItemSelected = originalItemId
                    mItemSelectedCache = originalItemId
                    mAdapter?.notifyDataSetChanged()
                    // Makes with itemBeanCache and sends the finish-click event; autoMakeImage
                    // does nothing when no item is cached.
                    autoMakeImage(true)
                    TrackUtil.firstFinishClick(mArtType, "1")
                }
            }
        }
    }

    /**
     * @Description: 作图权限检查，无权限时弹出付费/解锁弹窗
     */
    private fun autoMakeImageCheck(jumpOpenAlbum: Boolean? = false) {
        "artMakeImageAiMakeCheck ".debugLog("PayManager")
        // Third-party and gender parameters are sent as null here. The last argument marks whether
        // the album step already happened: "selectAfter" or "selectBefore".
        viewModel.artMakeImageAiMakeCheck(
            null,
            null,
            mArtDataId,
            mArtType,
            null,
            extraBizParams,
            if (jumpOpenAlbum == true) "selectAfter" else "selectBefore"
        ) {
            // A null response ends the flow and only clears the loading view.
            if (it == null) {
                dismissLoading()
                return@artMakeImageAiMakeCheck
            }
            // When allowed: if a photo is already in hand, make it now; otherwise open the album,
            // whose callback makes with the default item.
            if (it.successFlag == 1) {
                "bean.successFlag==1 ".debugLog("PayManager")
                //免费生成流程
                if (jumpOpenAlbum == true) {
                    autoMakeImage()
                } else {
                    openPictureSelect()
                }
            } else {//弹付费框
                // When refused after the photo step (a share or save tap), the locked dialog is
                // shown with trackFrom "10". No dialog appears if artMakeCheckItemVoList is null.
                if (jumpOpenAlbum == true) {//分享+保存扣费
                    //弹窗
                    var tipsDialog = it.artMakeCheckItemVoList?.let {
                        dismissLoading()
                        FunctionLockedTipsDialog.newInstance(
                            artDataVideoId = null,
                            artType = mArtType,
                            artDataId = mArtDataId,
                            trackFrom = "10",
                            marKTypeIsVideo = false,
                            artDataItemName = mItemSelectedName ?: titleBarText,
                            chooseDataId = mArtDataId,
                            itemData = it
                        )
                    }
                    tipsDialog?.setAdRewardFinishBlock {
                        unlockFunctionByRewardAd = true
                    }
                    tipsDialog?.show()
                } else {
                    when {
                        // popFlag 0 still opens the album; imageAiMakingCheck decides permission
                        // again once the photo is chosen.
                        it.popFlag == 0 -> {
                            jumpOpenPictureSelect = true//下面要选图，所以需要记录该信息
                            openPictureSelect()
                        }
                        // payPopFlag = 1的功能触发虚拟制作
                        it.payPopFlag == 1 && it.payPopDialog != null && !it.payPopDialog?.dialogList.isNullOrEmpty() -> {
                            //匹配到flag=1的触发虚拟流程
                            virtualProcess = true
                            //弹出支付框(只取第一个)
                            when (val dialogPosition = it.payPopDialog) {
                                null -> {}
                                else -> {
                                    // firstNotNullOf stops at the first element whose lambda
                                    // result is non-null. The lambda returns Unit, which is
                                    // non-null, so only dialogList[0] is queued.
                                    dialogPosition.dialogList?.let { list ->
                                        list.firstNotNullOf { data ->
                                            val pageCode: String =
                                                dialogPosition.dialogPositionConfig?.pageCode
                                                    ?: ""
                                            val resultPageCode: String =
                                                dialogPosition.dialogPositionConfig?.positionCode
                                                    ?: ""
                                            if (data.extraTrackMap == null) {
                                                data.extraTrackMap = mutableMapOf()
                                            }
                                            // Adds this page's art_type, art_data_id and
                                            // art_item_id to the dialog data's tracking map,
                                            // creating the map first if it is null.
                                            data.extraTrackMap?.putAll(getExtraTrackMap())
                                            addPriorityDialog(
                                                OperationCustomDialog().setOperationData(
                                                    pageCode,
                                                    resultPageCode,
                                                    data
                                                ), 2147476647, showStart = true
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            // Every other refusal clears virtualProcess and shows the locked
                            // dialog with trackFrom "12".
                            virtualProcess = false
                            //弹窗
                            var tipsDialog = it.artMakeCheckItemVoList?.let {
                                dismissLoading()
                                FunctionLockedTipsDialog.newInstance(
                                    artDataVideoId = null,
                                    artType = mArtType,
                                    artDataId = mArtDataId,
                                    trackFrom = "12",
                                    marKTypeIsVideo = false,
                                    artDataItemName = mItemSelectedName ?: titleBarText,
                                    chooseDataId = mArtDataId,
                                    itemData = it
                                )
                            }
                            tipsDialog?.setAdRewardFinishBlock {
                                unlockFunctionByRewardAd = true
                            }
                            tipsDialog?.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * @Description: 使用缓存的选项直接作图(无需进行标签选择)
     */
    internal fun autoMakeImage(uploadTrack: Boolean = false) {
        // Copies the cached item into all selection fields before the face check, which then reads
        // them.
        itemBeanCache?.apply {
            mItemSelected = this.id
            mItemSelectedCache = this.id
            mItemSelectedName = this.itemName
            mItemSelectedId = this.id.toString()
            mGenderType = null// 先释放扩充参数,防止复用情况被之前的job串参
            artAiMarkFaceCheck(uploadTrack)
        }
    }

    /**
     * Reset to false each time a make starts, so only a save tap after the latest result
     * suppresses the leave prompt.
     */
    private var userSaveImage: Boolean = false//标记用户是否保存过图片

    /**
     * @Description: 虚拟处理流程支付成功后重新检查
     */
    private fun listeningPayEvent() {
        // Acts only in the virtual auto path. It refreshes user info, then re-runs the permission
        // check with the current album-step mark.
        if (autoMakeImageProcess && virtualProcess) {
            "PayState.PAY_RESULT".debugLog("PayManager")
            // 刷新用户信息
            UserManager.requestUserInfo()
            autoMakeImageCheck(jumpOpenPictureSelect)
        }
    }

    var memberTag: Boolean = false //是否为付费功能
    private var itemBeanCache: IntroduceItemBean? = null

    /**
     * @Description: 作图前的缓存判断、人脸检测与鉴权
     */
    internal fun artAiMarkFaceCheck(uploadTrack: Boolean = false) {
        "artAiMarkFaceCheck ".debugLog("PayManager")
        // Makes the cached choice the active one and redraws the list before the cache lookup.
        mItemSelected = mItemSelectedCache
        mAdapter?.notifyDataSetChanged()
        val finishedKey =
            "$mThirdParams&$mGenderType&$mArtDataId&$mArtType"
        // A cache hit for the same key shows the stored result with no upload or request, and
        // marks the item as made. It does not touch aiMakingFlag or mAiMarkFinished.
        if (finishedCacheMap[finishedKey].isNullOrBlank()
                .not()
        ) {
            binding.a.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
            binding.a.setComparisonImage(
                mImagePathBefore.toString(),
                finishedCacheMap[finishedKey]//处理后的图片
            )
            binding.a.autoPlayDrawImage(null) {
                binding.e.visibility = View.INVISIBLE
                binding.a.visibility = View.VISIBLE
            }
            mImagePathAfter = finishedCacheMap[finishedKey]
            clickFunctionItem = true
        } else {
            when (mFunctionType) {
                "changeSex", "oldAge", "childHood" -> {
                    //作图点击埋点
                    TrackUtil.makeClick(mArtType, mArtDataId, mItemSelectedName, mItemSelectedId)
                    "faceImageHasUpLoadChecked = $faceImageHasUpLoadChecked".debugLog("PayManager")
                    // When the face was already checked, a passed check goes straight to the
                    // permission check. A stored tip is only logged, and nothing is uploaded
                    // again.
                    if (faceImageHasUpLoadChecked) {
                        //已检测过人脸:无提示则继续作图,否则提示
                        if (hasFace == null) {
                            imageAiMakingCheck()
                        } else {
                            AppLogger.i(hasFace!!)
                        }
                    } else {
                        // The loading view stays up across the upload and the face-check request;
                        // uploadImage also dismisses it when compression fails.
                        showLoading("加载中...", false, false)
                        uploadImage(
                            progressCallBack = null,
                            endCallBack = { faceImgOssUrl ->
                                "uploadImage".debugLog("PayManager")
                                faceImageHasUpLoadChecked = true
                                mCheckResultUrl = faceImgOssUrl
                                viewModel.artMakeImageFaceCheck(faceImgOssUrl ?: "") { faceCheck ->
                                    if (faceCheck == null) {
                                        // A null face-check response clears the checked flag, so
                                        // the next attempt uploads and checks again.
                                        faceImageHasUpLoadChecked = false
                                        dismissLoading()
                                        return@artMakeImageFaceCheck
                                    }
                                    // A result URL means a face was found; otherwise the error is the tip.
                                    val faceTips = if (faceCheck?.resultUrl.isNullOrBlank()) faceCheck?.errorMsg ?: "未检测到人脸" else null
                                    // For example, a blank resultUrl with a null errorMsg stores
                                    // the "未检测到人脸" fallback, while any non-blank resultUrl stores
                                    // null and lets making continue.
                                    hasFace = faceTips
                                    if (faceTips == null) {
                                        imageAiMakingCheck()//人脸检测通过
                                    } else {
                                        dismissLoading()
                                        AppLogger.i(faceTips)
                                    }
                                }
                            })
                    }
                }
                else -> {
                    //作图点击埋点
                    if (uploadTrack) {
                        TrackUtil.finishClick(
                            mArtType, mArtDataId, mItemSelectedName, mItemSelectedId
                        )
                    }
                    // Restore and drawColor skip the face check and go directly to the permission
                    // check.
                    imageAiMakingCheck()
                }
            }
        }
    }

    private fun initAdapter() {
        // The adapter gets this activity so it can read and change the selection fields.
        mAdapter = AiPhotoProductionActivityInitAdapter(this).apply {
            setHasStableIds(true)
        }
        binding.g.adapter = mAdapter
    }

    /**
     * Types not listed here keep the default mTypeFrom and leave binding.g at its layout
     * visibility.
     */
    private fun setType() {
        when (mFunctionType) {
            "oldAge", "childHood" -> {
                mTypeFrom = "age"
                binding.g.visibility = View.VISIBLE
            }
            "drawColor" -> {
                mTypeFrom = "photocolor"
                binding.g.visibility = View.GONE
            }
            "restore" -> {
                mTypeFrom = "photofix"
                binding.g.visibility = View.GONE
            }
            "changeSex" -> {
                mTypeFrom = "oppsex"
                binding.g.visibility = View.VISIBLE
            }
        }
    }

    /**
     * @Description: 作图权限检查，通过后上传图片并开始ai处理
     */
    internal fun imageAiMakingCheck() {
        "imageAiMakingCheck ".debugLog("PayManager")
        // Manual-choice types send null; auto types send "selectAfter" once a photo has been
        // picked, and "selectBefore" otherwise.
        val aiMarkType = if (autoMakeImageProcess) {
            if (jumpOpenPictureSelect) {
                "selectAfter"
            } else {
                "selectBefore"
            }
        } else {
            null
        }
        viewModel.artMakeImageAiMakeCheck(
            mThirdParams,
            mGenderType,
            mArtDataId,
            mArtType,
            null,
            extraBizParams,
            aiMarkType
        ) {
            // Loading is cleared before the result is looked at, so a null response leaves no
            // spinner.
            dismissLoading()
            if (it == null) return@artMakeImageAiMakeCheck
            if (it.successFlag == 1) {
                "mCheckResultUrl=$mCheckResultUrl".debugLog("PayManager")
                // An upload already done for the face check is reused; otherwise the photo is
                // uploaded first, with progress fed to canShowLoading.
                if (mCheckResultUrl.isNullOrBlank()) {
                    "mCheckResultUrl uploadImage".debugLog("PayManager")
                    startUploadTime = System.currentTimeMillis()
                    uploadImage(progressCallBack = { percent ->
                        canShowLoading(percent)
                    }, endCallBack = { url ->
                        mCheckResultUrl = url
                        artImageMakingLoad()
                    })
                } else {
                    artImageMakingLoad()//已上传过,直接作图
                }
            } else {
                //虚拟制作流程:弹出支付框
                if (autoMakeImageProcess && it.payPopFlag == 1 && it.payPopDialog != null && !it.payPopDialog?.dialogList.isNullOrEmpty()) {
                    //匹配到flag=1的触发虚拟流程
                    virtualProcess = true
                    //弹出支付框(只取第一个)
                    when (val dialogPosition = it.payPopDialog) {
                        null -> {}
                        else -> {
                            // As in autoMakeImageCheck, only the first dialog entry is queued,
                            // because the lambda's Unit result is non-null.
                            dialogPosition.dialogList?.let {
                                it.firstNotNullOf { data ->
                                    val pageCode: String =
                                        dialogPosition.dialogPositionConfig?.pageCode ?: ""
                                    val resultPageCode: String =
                                        dialogPosition.dialogPositionConfig?.positionCode ?: ""
                                    if (data.extraTrackMap == null) {
                                        data.extraTrackMap = mutableMapOf()
                                    }
                                    data.extraTrackMap?.putAll(getExtraTrackMap())
                                    addPriorityDialog(
                                        OperationCustomDialog().setOperationData(
                                            pageCode,
                                            resultPageCode,
                                            data
                                        ), 2147476647, showStart = true
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // A non-virtual refusal shows the locked dialog with the current trackFrom.
                    // chooseDataId prefers the selected item id over mArtDataId.
                    virtualProcess = false
                    //弹窗
                    it.artMakeCheckItemVoList?.let {
                        val tipsDialog = FunctionLockedTipsDialog.newInstance(
                            artDataVideoId = null,
                            artType = mArtType,
                            artDataId = mArtDataId,
                            trackFrom = trackFrom,
                            marKTypeIsVideo = false,
                            artDataItemName = mItemSelectedName ?: titleBarText,
                            chooseDataId = mItemSelectedId ?: mArtDataId,
                            itemData = it
                        )
                        tipsDialog.setAdRewardFinishBlock {
                            unlockFunctionByRewardAd = true
                        }
                        tipsDialog.show()
                        // Two seconds after the locked dialog, the page float list and the
                        // "result" operation dialog are requested.
                        lifecycleScope.launchCatch {
                            delay(2000)
                            viewModel.getPageFloatList(pageCode)
                            viewModel.showOperationDialog(pageCode, "result")
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs startUploadTime to have been set first. For example, at 700 ms with percent "42.5",
     * 42.5 < 60 sets the flag true, and it then stays true until artImageMakingLoad resets it.
     * Within the first 500 ms nothing changes. A non-numeric percent throws inside the try and is
     * only printed.
     */
    internal fun canShowLoading(percent: String) {
        //上传超过500ms未完成时显示动画
        if (needShowLoading) return// 已需要显示时不作处理
        try {
            if (System.currentTimeMillis() - startUploadTime >= 500) {
                needShowLoading = percent.toDouble() < 60 // 上传未完成时检测上传率展示动画
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * @Description: 缓存处理结果
     */
    private fun saveFinishedImage() {
        // Called only from finishAiPhotoProduct after the result was found non-blank. It uses the
        // same key format that artAiMarkFaceCheck looks up.
        finishedCacheMap["$mThirdParams&$mGenderType&$mArtDataId&$mArtType"] = mImagePathAfter.toString()
    }

    internal fun artImageMakingLoad() {
        "artImageMakingLoad =$virtualProcess".debugLog("PayManager")
        // Clears the upload loading state before the flag check, so even a rejected re-entry
        // removes the spinner.
        dismissLoading()
        needShowLoading = false
        // A second call while a request is pending returns here without starting another.
        when (aiMakingFlag) {
            1 -> {
                return
            }
        }
        aiMakingFlag = 1
        //关闭上一次的进度弹窗
        aiPhotoProgressDialog?.dismissAllowingStateLoss()
        aiPhotoProgressDialog = null
        // The virtual path shows the timed ring over binding.c. The normal path shows the progress
        // dialog and calls finishAiPhotoProduct when the dialog reports true.
        if (virtualProcess) {
            specialProgress()
        } else {
            "aiPhotoProgressDialog".debugLog("PayManager")
            aiPhotoProgressDialog = PhotoAiProgressTipsDialog().setFinishBlock {
                if (it) {
                    finishAiPhotoProduct()
                }
            }
            aiPhotoProgressDialog?.show(this)
            TrackUtil.makeShow(mArtType, mArtDataId, mItemSelectedName, mItemSelectedId)
        }
        // Sends the selected item id and the uploaded URL. The result comes back in the lambda
        // below.
        viewModel.artImageAiMaking(
            mThirdParams,
            mGenderType,
            mArtDataId,
            mArtType,
            mItemSelectedId,// 子项id
            mCheckResultUrl,// 上传后的图片地址
            extraBizParams
        ) {
            // The request is over, so another make may start whatever the outcome.
            aiMakingFlag = 0
            // A null bean, status 3 or a blank URL counts as failure. It restores the original
            // view, hides binding.a and binding.c, re-enables items and closes the dialog.
            // clickFunctionItem stays true, so share and save only log.
            if (it == null || it.status == 3 || it.resultUrl.isNullOrBlank()) {
                aiMakingFlag = 0
                AppLogger.i("照片处理失败,请稍后重试~")
                binding.e.visibility = View.VISIBLE
                binding.a.visibility = View.INVISIBLE
                itemCanClick = true
                aiPhotoProgressDialog?.dismissAllowingStateLoss()
                binding.c.setVisibility(View.GONE)
                return@artImageAiMaking
            }
            // On status 2 the result is stored and drawn. The dialog is told to finish its
            // animation, and in the virtual auto path the result is finished directly, since no
            // dialog exists to do it. Other status values change nothing.
            if (it.status == 2) {
                //成功的状态
                mImagePathAfter = it.resultUrl
                if (mImagePathAfter.isNull().not()) {
                    binding.a.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                    binding.a.setComparisonImage(
                        mImagePathBefore.toString(),
                        mImagePathAfter//处理后的图片
                    )
                }
                aiPhotoProgressDialog?.updateAnimation()
                if (autoMakeImageProcess && virtualProcess) {
                    lifecycleScope.launchCatch {
                        finishAiPhotoProduct()
                    }
                }
            }
        }
        // These lines run right after artImageAiMaking is called, not inside its callback. Until a
        // result is finished, share and save therefore take their "not finished" branch.
        clickFunctionItem = true
        userSaveImage = false
        viewModel.mAiMarkFinished = false
        itemCanClick = false
    }

    internal fun finishAiPhotoProduct() {
        // Clears the guard and the ring overlay, and re-enables items, before checking the result.
        aiMakingFlag = 0
        binding.c.setVisibility(View.GONE)
        itemCanClick = true
        if (mImagePathAfter.isNullOrBlank()) {
            AppLogger.i("照片处理失败,请稍后重试~")
            return
        }
        mImagePathAfter?.let {
            // Plays the reveal with 255L, then clicks binding.a and swaps it in for binding.e.
            binding.a.autoPlayDrawImage(255L) {
                binding.a.performClick()
                binding.e.visibility = View.INVISIBLE
                binding.a.visibility = View.VISIBLE
            }
            lifecycleScope.launchCatch {
                delay(2000)
                viewModel.getPageFloatList(pageCode)
                viewModel.showOperationDialog(pageCode, "result")
            }
            // Caches the result under the current parameters, so choosing them again shows it
            // without a request.
            saveFinishedImage()
        }
    }

    /**
     * @Description: 虚拟制作流程的进度动画
     */
    private fun specialProgress() {
        "specialProgress".debugLog("PayManager")
        // Runs on the main dispatcher because it changes views. The empty click listener keeps
        // taps on binding.c from reaching views underneath.
        lifecycleScope.launchMainCatch {
            binding.c.visibility = View.VISIBLE
            // 拦截进度遮罩下的点击
            binding.c.setOnClickListener { }
            binding.k.setCircleColor("#FFFFFFFF")
            binding.k.setCircleSolidColor("#66FFFFFF")
            binding.k.setArcWidth(9)
            binding.k.setGradientShow(false)
            binding.k.setTextShow(false)
            binding.k.setCurrent(0)
            // Animates 0 to 100 over 9500 ms with deceleration; the value is already the percent.
            val vlAnimator = ValueAnimator.ofInt(0, 100)
            vlAnimator.addUpdateListener { animator ->
                binding.k.setCurrent(animator.animatedValue as Int)
            }
            vlAnimator.interpolator = DecelerateInterpolator()
            vlAnimator.duration = 9500L
            vlAnimator.start()
            // The end listener is added after start(); when the animation ends it hides binding.c,
            // unless finishAiPhotoProduct has already hidden it.
            vlAnimator.addListener(onEnd = {
                binding.c.visibility = View.GONE
            })
        }
    }

    /**
     * @Description: 压缩原图后上传到云存储
     */
    private fun uploadImage(
        progressCallBack: ((String) -> Unit)? = null,
        endCallBack: ((String?) -> Unit)? = null
    ) {
        // Runs on the default dispatcher. A null path returns silently, and a file that is
        // missing, not a regular file or unreadable is never uploaded. For example, "a.jpg" gets
        // the type "image/jpg". The third callback dismisses the loading view.
        lifecycleScope.launchDefaultCatch {
            val path = mImagePathBefore?.path ?: return@launchDefaultCatch
            val compressImg = FileUtil.imgSizeCheckAndCompress(path)
            if (compressImg == null) {
                dismissLoading()
                return@launchDefaultCatch
            }
            if (compressImg.exists() && compressImg.isFile && compressImg.canRead()) {
                AliCloudStorageManager.uploadLocalFile(
                    lifecycleScope,
                    mTypeFrom,
                    compressImg.path,
                    "image/" + compressImg.path.getFileExt(),
                    { percent -> progressCallBack?.invoke(percent) },
                    { url -> endCallBack?.invoke(url) },
                    { dismissLoading() }
                )
            }
        }
    }

    /**
     * For example, id "5" and type "2" give "artDataId=5@artType=2".
     */
    override fun getExtendParams(): String? = "artDataId=$mArtDataId@artType=$mArtType"

    /**
     * LinkedHashMap keeps the art_type, art_data_id, art_item_id order. The map is merged into the
     * payment dialog data's tracking maps.
     */
    override fun getExtraTrackMap(): MutableMap<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            map["art_type"] = mArtType
            map["art_data_id"] = mArtDataId
            map["art_item_id"] = mItemSelectedId
            return map
        }

    /**
     * Reads the current title text; a missing title bar yields the string "null".
     */
    override fun getPageName() = titleBarView?.tvTitle?.text.toString()

    override fun getLayoutId(): Int = R.layout.activity_ai_photo_production

    override fun getPageCode() = "imageAiMakeResultPage"

    /**
     * Can be preset by the route. It is set true by reward-ad callbacks and by
     * "make_pic_or_video", and set false by a non-"operation" payment. Share and save read it to
     * decide on the reward-ad redirect.
     */
    @JvmField
    @Autowired
    var unlockFunctionByRewardAd: Boolean = false//由激励广告解锁的功能
}
