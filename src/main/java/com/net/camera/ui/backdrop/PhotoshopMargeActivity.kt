/*
 * Runs a screen that places AI-processed portrait cut-outs as movable stickers over a backdrop
 * template and saves or shares the composed picture. A picked photo is compressed, uploaded to
 * cloud storage and sent to the view model's merge call; the result is added to the StickerView
 * through setBitmap. The backdrop is chosen from a paged list filtered by category tabs, and each
 * pick first passes a server check that can open a locked-function dialog. A payment or reward
 * event on LiveEventBus resumes the interrupted flow, using showFuncDialogType to tell an upload
 * from a backdrop pick. mImageArtDataId holds the backdrop shown, mItemSelectedCache the one being
 * requested, and unlockedCacheMap the "title&id&type" keys already merged in this screen's
 * lifetime.
 */
package com.net.camera.ui.backdrop

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import common.util.log.AppLogger
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseActivity
import com.net.camera.base.loadImage
import com.net.camera.bean.BackdropListBean
import com.net.camera.bean.CategoryBean
import com.net.camera.databinding.ActivityPhotoshopMargeBinding
import com.net.camera.databinding.ItemBackdropImageListBinding
import com.net.camera.databinding.ItemBackdropProTabBinding
import com.net.camera.ext.LiveEventBusKey
import com.net.camera.ext.fileExt
import com.net.camera.ext.getBoolean
import com.net.camera.ext.isNull
import com.net.camera.ext.launchCatch
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.ext.navigation
import com.net.camera.ext.urlCacheFile
import com.net.camera.ext.withContextMain
import com.net.camera.manager.AgreementManager
import com.net.camera.manager.AliCloudStorageManager
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.PictureManager
import com.net.camera.manager.UserManager
import com.net.camera.ui.dialog.BackdropAiProgressTipsDialog
import com.net.camera.ui.dialog.CommonContainAdDialog
import com.net.camera.ui.dialog.FunctionLockedTipsDialog
import com.net.camera.ui.dialog.TrackEventParams
import com.net.camera.util.BmpScaleUtils
import com.net.camera.util.FileUtil
import com.net.camera.util.SaveUtils
import com.net.camera.util.TrackUtil
import com.net.camera.view.stickerView.DeleteIconEvent
import com.net.camera.view.stickerView.DrawableSticker
import com.net.camera.view.stickerView.FlipIconEvent
import com.net.camera.view.stickerView.Sticker
import com.net.camera.view.stickerView.StickerActionListener
import com.net.camera.view.stickerView.StickerIcon
import com.net.camera.view.stickerView.StickerView
import com.net.camera.view.stickerView.ZoomIconEvent
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.loadImageRound
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Route(path = "/app/PhotoshopMargeActivity")
class PhotoshopMargeActivity :
    MBBaseActivity<ActivityPhotoshopMargeBinding, BackdropViewModel>() {

    private var mTabAdapter: BaseQuickAdapter<CategoryBean, BaseViewHolder>? = null

    private var mImageAdapter: BaseQuickAdapter<BackdropListBean, BaseViewHolder>? = null

    /**
     * Blocks a second album picker in showTipsDialog; only the add-image button sets it back to
     * false.
     */
    private var selectDialogShowing = false
    /**
     * True after a save to the album; any sticker add, delete, zoom or flip clears it, and
     * onBackPressed asks for confirmation while it is false and stickers exist.
     */
    private var userSavedImage = false

    /**
     * Set by shareBitmap before the share chooser opens, so the loading dialog is closed in
     * onResume once the user returns.
     */
    var onResumeDismissLoading = false

    override var baseSwitchShowOpDialog = true

    override var baseSwitchShowFloatView = true

    override var keepScreenOn = true

    override var canScreenshots = false

    /**
     * Extra tracking fields: the art type, the backdrop in use and the backdrop last requested.
     */
    override fun getExtraTrackMap(): MutableMap<String, Any?> =
        mutableMapOf(
            "art_type" to mImageArtType,
            "art_data_id" to mImageArtDataId,
            "art_item_id" to mItemSelectedCache,
        )

    /**
     * For mImageArtDataId "12" this gives "artDataId=12@artType=30"; a null id is written as the
     * text "null".
     */
    override fun getExtendParams(): String? {
        return "artDataId=$mImageArtDataId@artType=$mImageArtType"
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getPageCode(): String {
        return "backdropPhotoshopPage"
    }

    override fun getPageName(): String {
        return "抠图换背景制作页"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photoshop_marge
    }

    override fun initListener() {
        super.initListener()
        binding.backBtn.setSingleClick {
            onBackPressed()
        }

        // Flips guide mode; setOrQuiteGuideMode then updates the layers, stickers and icons to
        // match the new value.
        binding.guideToggle.setOnClickListener {
            checkToGuideMode = !checkToGuideMode
            setOrQuiteGuideMode()
        }

        binding.guideClose.setSingleClick {
            if (checkToGuideMode) {
                checkToGuideMode = false
                setOrQuiteGuideMode()
            }
        }

        // At most 9 portraits: below that, the current backdrop becomes the pending one and the
        // upload check runs, which can open the album or a locked-function dialog.
        binding.addImageBtn.setSingleClick(1000) {
            if ((mStickerView?.stickerCount ?: 0) < 9) {
                selectDialogShowing = false
                mItemSelectedCache = mImageArtDataId
                artImageMargeUploadCheck()
            } else {
                AppLogger.i("添加人像已达上限")
            }
        }

        // Sharing needs at least one sticker and leaves guide mode first, so guide visuals are not
        // drawn into the shared image.
        binding.shareBtn.setSingleClick(1000) {
            if ((mStickerView?.stickerCount ?: 0) >= 1) {
                checkToGuideMode = false
                setOrQuiteGuideMode()
                val url = AgreementManager.getShareOrSaveJumpUrl(
                    mImageArtType,
                    mImageArtDataId,
                    "14",
                    artItemName = titleBarText,
                    chooseDataId = mItemSelectedCache
                )
                "url = $url,vip=${UserManager.isVipMember()},unlockedByRewardAd=${unlockedByRewardAd}, save_flag= ${DataStoreManager.globalConfig.make_result_from_adv_share_save_flag}".debugLog("ABC")
                // The jump URL is opened only when the save flag is exactly 0, the URL is not
                // blank, the image was unlocked by a reward ad and the user is not VIP; every
                // other case shares at once. Example: a VIP user with flag 0 and a reward unlock
                // still shares directly.
                if (DataStoreManager.globalConfig.make_result_from_adv_share_save_flag == null || DataStoreManager.globalConfig.make_result_from_adv_share_save_flag != 0 || url.isNullOrBlank() || !unlockedByRewardAd || UserManager.isVipMember()) {
                    shareBitmap()
                } else {
                    url.navigation()
                }
            } else {
                AppLogger.i("请先添加人像照片")
            }
        }

        // Same gate as sharing; a direct save also records the save click with result "1" and
        // marks the work as saved.
        binding.saveBtn.setSingleClick(1000) {
            if ((mStickerView?.stickerCount ?: 0) >= 1) {
                checkToGuideMode = false
                setOrQuiteGuideMode()
                val url = AgreementManager.getShareOrSaveJumpUrl(
                    mImageArtType,
                    mImageArtDataId,
                    "14",
                    artItemName = titleBarText,
                    chooseDataId = mItemSelectedCache
                )
                "url = $url,vip=${UserManager.isVipMember()},unlockedByRewardAd=${unlockedByRewardAd}, save_flag= ${DataStoreManager.globalConfig.make_result_from_adv_share_save_flag}".debugLog("ABC")
                // Only flag 0 plus a non-blank URL plus a reward-ad unlock plus a non-VIP user
                // leads to the URL; otherwise the picture is saved to the album.
                if (DataStoreManager.globalConfig.make_result_from_adv_share_save_flag == null || DataStoreManager.globalConfig.make_result_from_adv_share_save_flag != 0 || url.isNullOrBlank() || !unlockedByRewardAd || UserManager.isVipMember()) {
                    saveToAlbum()
                    TrackUtil.resultSaveClickEvent(
                        mImageArtType,
                        mImageArtDataId,
                        mItemSelectedCache,
                        "1"
                    )
                    userSavedImage = true
                } else {
                    url.navigation()
                }
            } else {
                // With no sticker nothing is saved, and the click is tracked with result "2".
                AppLogger.i("请先添加人像照片")
                TrackUtil.resultSaveClickEvent(
                    mImageArtType,
                    mImageArtDataId,
                    mItemSelectedCache,
                    "2"
                )
            }
        }
    }

    /**
     * Sets up the screen: marks the initial backdrop as already merged, starts the upload of the
     * photo passed in, and loads the tabs and the first list page.
     */
    override fun initView() {
        super.initView()
        // The cache must start empty so each opening of the screen asks the server again for
        // backdrops other than the initial one.
        unlockedCacheMap.clear()
        binding.titleText.text = titleBarText
        // The art type is fixed to "30" here, overriding anything else, and the same value is used
        // for the category request below.
        mImageArtType = "30"
        mItemSelectedCache = mImageArtDataId
        // The initial backdrop is marked as merged so updateUIStyle does not call the merge API
        // for it; its first merge comes from the upload path.
        val cKey = "${titleBarText}&${mItemSelectedCache}&${mImageArtType}"
        if (unlockedCacheMap[cKey]?.isBlank() != false) {
            unlockedCacheMap[cKey] = "unlocked"
        }
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#171717"))
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        // Uses userUploadImagePath as received with the route; with no path the progress dialog is
        // closed at once.
        uploadImage() // 用户上传图片 -> 显示出来
        initStickerView()
        // Tabs and backdrop list load in parallel; the list uses mTabCategoryId as received, which
        // may be null.
        viewModel.getCategoryList("30")
        viewModel.getBackDropSourceList(mTabCategoryId)
        initAdapter()

        // After a payment the pending backdrop becomes current and unlockedByRewardAd is cleared,
        // so later save or share skips the jump URL. The interrupted step then resumes: reopening
        // the album for an upload, or redrawing for a backdrop pick.
        LiveEventBus.get("pay_success", String::class.java).observe(this) {
            mImageArtDataId = mItemSelectedCache
            unlockedByRewardAd = false
            "PAY_SUCCESS unlockedByRewardAd = false".debugLog("ABC")
            if (showFuncDialogType == "uploadImage") {
                showTipsDialog()
            } else if (showFuncDialogType == "clickImageFunc") {
                updateUIStyle()
            }
        }
        // Same resumption as a payment, but marks the unlock as coming from a reward ad, which can
        // route save and share through the jump URL.
        LiveEventBus.get("make_pic_or_video", String::class.java).observe(this) {
            mImageArtDataId = mItemSelectedCache
            unlockedByRewardAd = true
            "MAKE_PIC_OR_VIDEO unlockedByRewardAd = true".debugLog("ABC")
            if (showFuncDialogType == "uploadImage") {
                showTipsDialog()
            } else if (showFuncDialogType == "clickImageFunc") {
                updateUIStyle()
            }
        }

        // Any post on this key leaves guide mode, whatever boolean it carries.
        LiveEventBusKey.QUITE_GUIDE_MODE.getBoolean().observe(this) {
            if (checkToGuideMode) {
                checkToGuideMode = false
                setOrQuiteGuideMode()
            }
        }
        // Draws the initial backdrop without calling the merge API.
        updateUIStyle(false)
        if (DataStoreManager.functionSwitchConfig["ai_make_show_switch"] == 1) {
            binding.aiTipView.visibility = View.VISIBLE
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Highlights nothing here; it only scrolls the tab strip to the tab whose id matches
        // mTabCategoryId. A null list is treated as empty.
        viewModel.mTabCategoryData.observe(this) {
            mTabAdapter?.setList(it)
            for ((i, cb) in it?.withIndex() ?: emptyList<CategoryBean>().withIndex()) {
                if (cb.artCategoryId.toString() == mTabCategoryId) {
                    binding.tabList.scrollToPosition(i)
                }
            }
        }

        // Handles each loaded page of backdrops for the current tab.
        viewModel.mBackDropListData.observe(this) {
            binding.imageList.smoothScrollBy(-1, -1)
            // Items with showAdFlag 1 are dropped; null or any other value is kept.
            val items = it.filter { item ->
                item.showAdFlag == null || item.showAdFlag != 1
            }.toMutableList()
            // Page 1 replaces the list and any other page number appends, so the page number must
            // be reset before loading a new tab.
            if (viewModel.mCurrentListPageNum == 1) {
                mImageAdapter?.setList(items)
            } else {
                mImageAdapter?.addData(items)
            }
            // Scrolls to the current backdrop if it is among the loaded items; with several
            // matches the last one wins.
            for ((i, bld) in mImageAdapter?.data?.withIndex() ?: emptyList<BackdropListBean>().withIndex()) {
                if (bld.artDataId.toString() == mImageArtDataId) {
                    binding.imageList.scrollToPosition(i)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unlockedCacheMap.clear()
        mBackdropDialog?.dismissAllowingStateLoss()
    }

    /**
     * Closes the loading dialog left open by shareBitmap when the share chooser returns.
     */
    override fun onResume() {
        super.onResume()
        if (onResumeDismissLoading) {
            onResumeDismissLoading = false
            dismissLoading()
        }
    }

    /**
     * Leaving with unsaved stickers shows a confirm dialog; only its left button closes the
     * screen, and any other choice keeps it open.
     */
    override fun onBackPressed() {
        if (!userSavedImage && (mStickerView?.stickerCount ?: 0) > 0) {
            CommonContainAdDialog.newInstance(
                "你确认要离开吗？",
                "AI作品还未保存，离开后会丢弃所有未保存的内容哦",
                "离开",
                "再看看",
                DataStoreManager.adConfig.feedNoSavePicLeave,
                trackParams = TrackEventParams().also {
                    it.artType = "30"
                    it.artDataId = mImageArtDataId
                    it.artItemId = mImageArtDataId
                }
            ).setBtnBlock {
                if (it == "btnLeft") {
                    finish()
                }
            }.show()
        } else {
            finish()
        }
    }

    /**
     * Redraws the backdrop layers for mImageArtDataId and, when checkApi is true and that backdrop
     * is not yet in unlockedCacheMap, starts its merge call.
     */
    internal fun updateUIStyle(checkApi: Boolean = true) {
        mImageAdapter?.notifyDataSetChanged()
        binding.titleText.text = titleBarText
        lifecycleScope.launchCatch {
            // The rebind requested above lets the adapter's convert refresh mImageForGround and
            // mImageBehind for the selected item; the images are read only after this delay.
            delay(255)
            binding.imgBehind.loadImage(mImageBehind, placeholder = binding.imgCoverTest.drawable)
            // Without a foreground template the foreground view is loaded with the backdrop but
            // kept invisible, so guide mode and saving skip it.
            if (isNull(mImageForGround)) {
                binding.imgForGround.loadImage(mImageBehind)
                binding.imgForGround.visibility = View.INVISIBLE
            } else {
                binding.imgForGround.loadImage(mImageForGround)
                binding.imgForGround.visibility = View.VISIBLE
                binding.imgBehind11.loadImage(mImageForGround)
            }

            // The key uses the current backdrop, so each backdrop is merged at most once until the
            // cache is cleared in initView or onDestroy.
            val cKey = "${titleBarText}&${mImageArtDataId}&${mImageArtType}"
            if (unlockedCacheMap[cKey]?.isBlank() != false) {
                unlockedCacheMap[cKey] = "unlocked"
                if (checkApi) {
                    artImageMargeCheck()
                }
            }
        }
    }

    /**
     * Server check before adding a portrait: success opens the album at once; otherwise a
     * locked-function dialog is shown if the reply lists items to unlock. A null reply does
     * nothing.
     */
    private fun artImageMargeUploadCheck() {
        viewModel.artMakeImageMergeMakeCheck(mItemSelectedCache ?: mImageArtDataId, mImageArtType) {
            if (it == null) {
                return@artMakeImageMergeMakeCheck
            }
            if (it.successFlag == 1) {
                showTipsDialog()
            } else {
                val listResource = it.artMakeCheckItemVoList
                if (listResource != null) {
                    dismissLoading()
                    // Tells the pay and reward observers in initView to reopen the album once
                    // unlocked.
                    showFuncDialogType = "uploadImage"
                    FunctionLockedTipsDialog.newInstance(
                        null,
                        mImageArtType,
                        mItemSelectedCache ?: mImageArtDataId,
                        "12",
                        false,
                        titleBarText,
                        mItemSelectedCache,
                        listResource
                    ).setAdRewardFinishBlock {
                        // A finished reward ad only sets the flag here; the album is reopened by
                        // the "make_pic_or_video" event.
                        unlockedByRewardAd = true
                    }.show(this)
                }
            }
        }
    }

    /**
     * Sends the current backdrop, art type and optional image URL to the merge call.
     */
    internal fun artImageMargeCheck(url: String? = null) {
        viewModel.artMakeImageMergeMake(
            mImageArtDataId,
            mImageArtType,
            url
        ) { got ->
            // The result is put on the stage by setBitmap, which closes the dialog once the
            // sticker is added; without a result the dialog is closed at once.
            PhotoshopMargeActivityArtImageMargeCheck(url, this).invoke(got)
        }
    }

    /**
     * Unlock gate for a backdrop tap: the callback runs before updateUIStyle, so the tapped item
     * becomes current before the layers are redrawn and the merge call starts.
     */
    internal fun artImageMargeFunctionCheck(callback: ((Boolean) -> Unit)? = null) {
        val cKey = "${titleBarText}&${mItemSelectedCache}&${mImageArtType}"
        // A backdrop already merged in this screen skips the server check and the tap tracking.
        if (unlockedCacheMap[cKey]?.isNotBlank() == true) {
            callback?.invoke(true)
            updateUIStyle()
        } else {
            TrackUtil.makeClick(
                mImageArtType,
                mImageArtDataId,
                titleBarText,
                chooseDataId = mItemSelectedCache
            )
            // Checks the pending backdrop, or the current one when nothing is pending.
            viewModel.artMakeImageMergeMakeCheck(
                mItemSelectedCache ?: mImageArtDataId,
                mImageArtType
            ) { got ->
                if (got == null) {
                    return@artMakeImageMergeMakeCheck
                }
                if (got.successFlag == 1) {
                    callback?.invoke(true)
                    updateUIStyle()
                } else {
                    val listResource = got.artMakeCheckItemVoList
                    if (listResource != null) {
                        dismissLoading()
                        // Makes the pay and reward observers call updateUIStyle instead of
                        // reopening the album.
                        showFuncDialogType = "clickImageFunc"
                        FunctionLockedTipsDialog.newInstance(
                            null,
                            mImageArtType,
                            mItemSelectedCache ?: mImageArtDataId,
                            "12",
                            false,
                            titleBarText,
                            mItemSelectedCache,
                            listResource
                        ).setAdRewardFinishBlock {
                            // A finished reward ad switches to the tapped backdrop here; the
                            // redraw follows from the "make_pic_or_video" event.
                            callback?.invoke(true)
                        }.show(this)
                    }
                }
            }
        }
    }

    internal var mBitmapAfterAi: Bitmap? = null

    internal var mStickerView: StickerView? = null
    internal var mDrawableSticker: DrawableSticker? = null

    /**
     * Builds the four corner icons (delete, zoom, flip, duplicate), each starting outside guide
     * mode, and attaches the listener that keeps the guide toggle and save state in step with the
     * stickers.
     */
    private fun initStickerView() {
        val deleteIcon = StickerIcon(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_sticker_delete
            ), 0
        ).also {
            it.iconMode = true
            it.guideMode = false
            it.iconEvent = DeleteIconEvent()
        }

        val rotateIcon = StickerIcon(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_sticker_rotate
            ), 3
        ).also {
            it.iconMode = true
            it.guideMode = false
            it.iconEvent = ZoomIconEvent()
        }

        val flipIcon = StickerIcon(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_sticker_rv
            ), 2
        ).also {
            it.iconMode = true
            it.guideMode = false
            it.iconEvent = FlipIconEvent()
        }

        // Duplicate icon: on release it copies the current sticker with its transform, flip and a
        // small offset, unless 9 stickers are already placed.
        val newIcon = StickerIcon(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_sticker_new
            ), 1
        ).also {
            it.iconMode = true
            it.guideMode = false
            it.iconEvent = object : StickerActionListener {
                override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {
                }

                override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
                    if ((mStickerView?.stickerCount ?: 0) >= 9) {
                        AppLogger.i("添加人像已达上限")
                    } else {
                        // The copy shares the original's drawable and takes its matrix, so it
                        // appears over the original before the offset.
                        mDrawableSticker = DrawableSticker(stickerView?.currentSticker?.drawable)
                        if (stickerView?.currentSticker?.isFlippedHorizontally == true) {
                            stickerView.currentSticker?.isFlippedHorizontally = true
                            stickerView.currentSticker?.matrix?.let { m -> mDrawableSticker?.matrix = m }
                            mDrawableSticker?.isFlippedHorizontally = true
                        } else {
                            stickerView?.currentSticker?.matrix?.let { m -> mDrawableSticker?.matrix = m }
                        }
                        // Moves the copy 10dp right and 20dp up so it does not hide the original.
                        mDrawableSticker?.matrix?.postTranslate(
                            10f.dpToPx(),
                            -20f.dpToPx()
                        )
                        mDrawableSticker?.guideMode = false
                        mDrawableSticker?.let { sticker -> mStickerView?.addSticker(sticker) }
                    }
                }

                // Touching any icon leaves guide mode.
                override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {
                    if (checkToGuideMode) {
                        checkToGuideMode = false
                        setOrQuiteGuideMode()
                    }
                }
            }
        }

        // The icon list order fixes which icon each corner position uses in the sticker view.
        binding.stickerMain.icons = mutableListOf(deleteIcon, rotateIcon, flipIcon, newIcon)
        binding.stickerMain.stickerListener = object : StickerView.StickerListener {
            override fun onStickerAdded(sticker: Sticker) {
                // the guide toggle is only offered while exactly one portrait is placed
                if ((mStickerView?.stickerCount ?: 0) == 1) {
                    binding.guideToggle.visibility = View.VISIBLE
                } else {
                    binding.guideToggle.visibility = View.GONE
                }
                // Any added portrait makes the work unsaved again.
                userSavedImage = false
            }

            override fun onStickerClicked(sticker: Sticker) {
            }

            // Same rule as adding: the toggle shows only when exactly one sticker remains.
            override fun onStickerDeleted(sticker: Sticker) {
                if ((mStickerView?.stickerCount ?: 0) == 1) {
                    binding.guideToggle.visibility = View.VISIBLE
                } else {
                    binding.guideToggle.visibility = View.GONE
                }
                userSavedImage = false
            }

            override fun onStickerDragFinished(sticker: Sticker) {
            }

            override fun onStickerTouchedDown(sticker: Sticker) {
                if (checkToGuideMode) {
                    checkToGuideMode = false
                    setOrQuiteGuideMode()
                }
            }

            override fun onStickerZoomFinished(sticker: Sticker) {
                userSavedImage = false
            }

            override fun onStickerFlipped(sticker: Sticker) {
                userSavedImage = false
            }

            override fun onStickerDoubleTapped(sticker: Sticker) {
            }
        }
        mStickerView = binding.stickerMain
    }

    /**
     * True while guide mode is on; every change must be followed by setOrQuiteGuideMode to update
     * the views.
     */
    internal var checkToGuideMode = false

    private fun initAdapter() {
        mImageAdapter = object : BaseQuickAdapter<BackdropListBean, BaseViewHolder>(
            R.layout.item_backdrop_image_list
        ) {

            // Stable ids: an item's id hash, or position plus Int.MAX_VALUE when the id is null or
            // the position is past the data. Example: position 3 without an id gives 2147483650,
            // beyond any Int hash.
            override fun getItemId(position: Int) =
                if (position < data.size) data[position].artDataId?.hashCode()?.toLong()
                    ?: (position.toLong() + Int.MAX_VALUE) else position.toLong() + Int.MAX_VALUE

            override fun convert(holder: BaseViewHolder, item: BackdropListBean) {
                DataBindingUtil.bind<ItemBackdropImageListBinding>(holder.itemView)?.let {
                    // Start and end views act as padding for the first item and, once no more
                    // pages remain, for the last one; a null adapter makes the last index 0.
                    it.startView.visibility =
                        if (holder.layoutPosition == 0) View.VISIBLE else View.GONE
                    it.endView.visibility =
                        if (viewModel.mNoMoreList && holder.layoutPosition == (mImageAdapter?.data?.size ?: 1) - 1) View.VISIBLE else View.GONE
                    it.imgMainCov.loadImageRound(
                        item.thumbCoverImgUrl ?: item.coverImgUrl,
                        8.dpToPx()
                    )
                    // The fee badge is hidden for items with adFlag 1 and for VIP users; otherwise
                    // it shows only when feeFlag is 1.
                    if (item.adFlag == 1) {
                        it.imgHy.visibility = View.GONE
                    } else {
                        if (UserManager.isVipMember()) {
                            it.imgHy.visibility = View.GONE
                        } else {
                            it.imgHy.visibility = if (item.feeFlag == 1) View.VISIBLE else View.GONE
                        }
                    }
                    // Binding the current item also stores its template URLs and preloads the
                    // backdrop into imgCoverTest, which updateUIStyle uses as a placeholder.
                    if (mImageArtDataId == item.artDataId.toString()) {
                        it.mainCoverImage.visibility = View.VISIBLE
                        mImageForGround = item.bgImgTemplateFront
                        mImageBehind = item.bgImgTemplateBehind
                        binding.imgCoverTest.loadImage(item.bgImgTemplateBehind)
                    } else {
                        it.mainCoverImage.visibility = View.GONE
                    }

                    holder.itemView.setSingleClick {
                        // Tapping the item already selected does nothing.
                        if (mImageArtDataId == item.artDataId.toString()) {
                            return@setSingleClick
                        }
                        mItemSelectedCache = item.artDataId.toString()
                        // The tapped item is held in mItemSelectedCache until the unlock check
                        // passes; only then does it become current with its templates.
                        artImageMargeFunctionCheck {
                            mImageArtDataId = item.artDataId.toString()
                            mImageForGround = item.bgImgTemplateFront
                            mImageBehind = item.bgImgTemplateBehind
                        }
                    }
                }
            }
        }.apply {
            setHasStableIds(true)
            binding.imageList.adapter = this
            binding.imageList.itemAnimator = null
        }
        // Tab adapter: the tab matching mTabCategoryId is white and bold, the rest grey; tapping
        // reloads the backdrop list for that tab.
        mTabAdapter =
            object : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_backdrop_pro_tab) {

                override fun getItemId(position: Int) =
                    if (position < data.size) data[position].artCategoryId?.hashCode()?.toLong()
                        ?: (position.toLong() + Int.MAX_VALUE) else position.toLong() + Int.MAX_VALUE

                override fun convert(holder: BaseViewHolder, item: CategoryBean) {
                    DataBindingUtil.bind<ItemBackdropProTabBinding>(holder.itemView)?.let {
                        it.startView.visibility =
                            if (holder.layoutPosition == 0) View.VISIBLE else View.GONE
                        it.endView.visibility =
                            if (holder.layoutPosition == (mTabAdapter?.data?.size ?: 1) - 1) View.VISIBLE else View.GONE
                        it.backdropTab.text = item.title
                        if (mTabCategoryId == item.artCategoryId.toString()) {
                            it.backdropTab.setTextColor(Color.WHITE)
                            it.backdropTab.typeface = Typeface.DEFAULT_BOLD
                        } else {
                            it.backdropTab.typeface = Typeface.DEFAULT
                            it.backdropTab.setTextColor(resources.getColor(com.zalrotia.pay.R.color.color_999999))
                        }
                        holder.itemView.setOnClickListener { v ->
                            mTabCategoryId = item.artCategoryId.toString()
                            notifyDataSetChanged()
                            // Resets paging so the list observer replaces the old tab's items
                            // instead of appending to them.
                            viewModel.mCurrentListPageNum = 0
                            viewModel.getBackDropSourceList(item.artCategoryId.toString())
                        }
                    }
                }
            }.apply {
                setHasStableIds(true)
                binding.tabList.adapter = this
            }

        // Every time the list stops scrolling, the next page is requested for the current tab
        // unless the view model reports no more pages.
        binding.imageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!viewModel.mNoMoreList) { // 未结束.
                        // 停止滚动，拿下一页数据.
                        viewModel.getBackDropSourceList(mTabCategoryId)
                    }
                }
            }
        })
    }

    /**
     * Opens a new AI progress dialog and keeps it in mBackdropDialog so the upload and merge steps
     * can close it; its cancel button does nothing extra.
     */
    private fun showBackdropAiMakingDialog() {
        mBackdropDialog = BackdropAiProgressTipsDialog().setBtnCancelClickBlock {
        }
        mBackdropDialog?.show(this)
    }

    internal var mBackdropDialog: BackdropAiProgressTipsDialog? = null

    /**
     * "uploadImage" or "clickImageFunc", set before a locked-function dialog opens; the pay and
     * reward observers use it to pick the step to resume.
     */
    internal var showFuncDialogType = ""

    /**
     * Opens the album for a new portrait after leaving guide mode; the first picked file becomes
     * userUploadImagePath and is uploaded at once.
     */
    internal fun showTipsDialog() {
        if (checkToGuideMode) {
            checkToGuideMode = false
            setOrQuiteGuideMode()
        }
        // Ignored while a picker was already opened since the last add-image tap.
        if (selectDialogShowing) {
            return
        }
        selectDialogShowing = true
        PictureManager.openAlbum(this) {
            TrackUtil.pickFinishedClick(
                mImageArtType,
                mImageArtDataId,
                titleBarText,
                chooseDataId = mItemSelectedCache
            )
            // Only the first selected file is used.
            userUploadImagePath = it[0].realPath
            uploadImage()
        }
    }

    /**
     * Category of the tab shown; a tab tap replaces it.
     */
    @JvmField
    @Autowired
    var mTabCategoryId: String? = null

    @JvmField
    @Autowired
    var trackFrom: String? = null

    /**
     * Foreground template URL; null or empty means no layer is drawn above the portraits.
     */
    @JvmField
    @Autowired
    var mImageForGround: String? = null

    /**
     * Backdrop template URL drawn under the portraits.
     */
    @JvmField
    @Autowired
    var mImageBehind: String? = null

    @JvmField
    @Autowired
    var userUploadImagePath: String? = null

    internal var mImageAliCloudPath: String? = null

    /**
     * Backdrop currently shown; changes only after its unlock check passes or a pay or reward
     * event arrives.
     */
    @JvmField
    @Autowired
    var mImageArtDataId: String? = null

    /**
     * Backdrop the user is asking for, kept apart from mImageArtDataId until it is unlocked.
     */
    internal var mItemSelectedCache: String? = null

    internal var mImageArtType: String = "30"

    /**
     * Shows the progress dialog, then compresses and uploads the picked photo off the main thread;
     * each failure before the upload starts closes the dialog.
     */
    private fun uploadImage(callback: ((imagePath: String?) -> Unit)? = null) {
        showBackdropAiMakingDialog()
        lifecycleScope.launchDefaultCatch {
            val imgUri = userUploadImagePath ?: run {
                mBackdropDialog?.dismissAllowingStateLoss()
                return@launchDefaultCatch
            }
            // A null result means the image could not be checked or compressed, so nothing is
            // uploaded.
            val compressImg = FileUtil.imgSizeCheckAndCompress(imgUri)
            if (compressImg == null) {
                mBackdropDialog?.dismissAllowingStateLoss()
                return@launchDefaultCatch
            }
            // The MIME type is built from the compressed file's extension, e.g. "photo.jpg" gives
            // "image/jpg".
            if (compressImg.exists() && compressImg.isFile && compressImg.canRead()) { // 文件可达 读取无异常
                AliCloudStorageManager.uploadLocalFile(
                    lifecycleScope, "backdrop", compressImg.path,
                    "image/" + compressImg.path.fileExt, null,
                    UploadImageCallback(callback, this@PhotoshopMargeActivity),
                    UploadImageFailureCallback(this@PhotoshopMargeActivity)
                )
            } else {
                mBackdropDialog?.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Renders the stickers to a bitmap on the main thread, with the foreground template drawn over
     * them when one exists and a transparent background.
     */
    private suspend fun saveAsBitmap() = withContext(Dispatchers.Main) {
        if (!isNull(mImageForGround)) {
            binding.stickerMain.setForeground(binding.imgForGround.drawable)
        }
        binding.stickerMain.setBackgroundColor(Color.TRANSPARENT)
        val bitmap = binding.stickerMain.createBitmap()
        // The foreground is removed again so it is not drawn twice on screen over the separate
        // foreground view.
        binding.stickerMain.setForeground(null)
        return@withContext bitmap
    }

    /**
     * Writes the composed bitmap to a cache file named "Save_" plus the current time in
     * milliseconds.
     */
    private suspend fun saveAsFile() = withContext(Dispatchers.Default) {
        val fileBm =
            urlCacheFile("Save_" + System.currentTimeMillis())
        BmpScaleUtils.saveBitmapFile(saveAsBitmap(), fileBm)
        return@withContext fileBm
    }

    /**
     * Shows loading, saves the composed bitmap to the album, then closes loading.
     */
    private fun saveToAlbum() {
        lifecycleScope.launchDefaultCatch {
            withContextMain { showLoading() }
            SaveUtils.saveBitmapToAlbum(this@PhotoshopMargeActivity, saveAsBitmap())
            dismissLoading()
        }
    }

    /**
     * Writes the picture to a file and opens the system share chooser, granting read access to the
     * shared URI.
     */
    private fun shareBitmap() {
        lifecycleScope.launchDefaultCatch {
            withContextMain { showLoading() }
            val file = saveAsFile()
            withContextMain {
                // the loading dialog is closed when the user comes back from the share sheet
                onResumeDismissLoading = true
                // The authority is the package name plus ".fileprovider", which must match the
                // FileProvider declared in the manifest.
                val uri = FileProvider.getUriForFile(
                    this@PhotoshopMargeActivity,
                    "$packageName.fileprovider",
                    file
                )
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(Intent.createChooser(intent, null))
            }
        }
    }

    /**
     * True when the last unlock came from a reward ad; it routes save and share through the jump
     * URL when the other conditions hold.
     */
    @JvmField
    @Autowired
    var unlockedByRewardAd = false

    /**
     * Loads the merge result into the sticker view; a failure closes the progress dialog and a
     * null URL loads nothing.
     */
    internal fun setBitmap(url: String?) {
        lifecycleScope.launchDefaultCatch(error = { mBackdropDialog?.dismissAllowingStateLoss() }) {
            loadBitmap(url ?: return@launchDefaultCatch)
        }
    }

    /**
     * Guide mode shows the foreground template in imgBehind11 and hides the normal foreground
     * view; leaving it restores that view only when a foreground exists.
     */
    internal fun setOrQuiteGuideMode() {
        if (checkToGuideMode) {
            binding.imgBehind11.visibility = View.VISIBLE
            binding.imgForGround.visibility = View.INVISIBLE
        } else {
            binding.imgBehind11.visibility = View.INVISIBLE
            if (!isNull(mImageForGround)) {
                binding.imgForGround.visibility = View.VISIBLE
            }
        }
        mStickerView?.allSticker?.forEach { sticker ->
            if (sticker is DrawableSticker) {
                sticker.guideMode = checkToGuideMode
            }
        }
        mStickerView?.icons?.forEach { icon ->
            icon.guideMode = checkToGuideMode
        }
        // With no selection the last sticker is selected so guide visuals have a target; with no
        // stickers getOrNull(-1) returns null.
        if (mStickerView?.currentSticker == null) {
            mStickerView?.currentSticker =
                mStickerView?.allSticker?.getOrNull((mStickerView?.stickerCount ?: 1) - 1)
        }
        mStickerView?.postInvalidate()
    }

    /**
     * Screen title; it is also part of the unlockedCacheMap key and the tracking and jump-URL
     * parameters.
     */
    @JvmField
    @Autowired
    var titleBarText: String? = "热门"

    /**
     * Keys are "title&backdropId&artType", values "unlocked"; a missing or blank value means the
     * backdrop has not been merged in this screen's lifetime.
     */
    private val unlockedCacheMap = hashMapOf<String, String>()
}
