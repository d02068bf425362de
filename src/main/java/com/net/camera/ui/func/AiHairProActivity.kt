/*
 * Lets the user pick a local photo, browse hair templates by category, have the server check and
 * produce a chosen template, lay it over the photo, and save or share the combined image.
 * Categories come from the view model into two adapters: a tab list and an item list that shows
 * the items of the selected category. An item click runs onHairItemCheck, then a server check,
 * then either a lock dialog or makeImageConsume, then onHairItemClick, and finally
 * setHairImageByUrl draws the template. Several fields carry state between these steps:
 * originSelected, mHairSelectedId, feeType, canSaveOrShare and paySuccessBlock. Choosing a new
 * photo resets the selection state before that photo is processed.
 */
package com.net.camera.ui.func

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseActivity
import com.net.camera.bean.EyeCheckBean
import com.net.camera.bean.HairDataBean
import com.net.camera.bean.HairDataBeanCList
import com.net.camera.bean.HairDataBeanGList
import com.net.camera.databinding.ActivityFuncAiUserHairProBinding
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.ext.navigation
import com.net.camera.ext.request
import com.net.camera.ext.scrollByItemDis
import com.net.camera.ext.urlCacheFile
import com.net.camera.ext.withContextMain
import com.net.camera.manager.AgreementManager
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.PermissionManager
import com.net.camera.manager.PictureManager
import com.net.camera.manager.UserManager
import com.net.camera.network.Request
import com.net.camera.ui.dialog.CommonContainAdDialog
import com.net.camera.ui.dialog.FunctionLockedTipsDialog
import com.net.camera.ui.dialog.TrackEventParams
import com.net.camera.util.BmpScaleUtils
import com.net.camera.util.TrackUtil
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil
import d.h.a.o
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Autowired fields below are filled from route extras by ARouter's injection. This class is
 * reached through the route path given here.
 */
@Route(path = "/app/AiHairProActivity")
class AiHairProActivity : MBBaseActivity<ActivityFuncAiUserHairProBinding, AiHairProViewModel>() {

    @Autowired
    @JvmField
    var trackFrom: String? = null

    @Autowired
    @JvmField
    var extraBizParams: String? = null

    /**
     * 启动时传入的本地图片路径
     */
    private val localFilePath by lazy { intent.getStringExtra("localFilePath") }

    /** 为 true 时, 选择的文件无效会自动重新打开相册 */
    internal var initCheck = true

    /**
     * 无处理
     */
    var originSelected = true
        set(value) {
            // When the no-processing item is active, the help button is hidden with INVISIBLE, so
            // it keeps its layout space. Save, share and the leave prompt all check this flag.
            field = value
            if (value) {
                binding.vHelp.visibility = View.INVISIBLE
            } else {
                binding.vHelp.visibility = View.VISIBLE
            }
        }
    /**
     * Holds the ids of items the user has already selected, not counting position 0.
     * onHairItemCheck selects these ids directly, so it skips the server check and the making
     * request.
     */
    var mHairSelectedId: MutableList<Int> = mutableListOf()

    /** 标识用户已经保存作品 */
    private var userSavePro = false
    /**
     * The pending action stored when the lock dialog opens. The pay_success and make_pic_or_video
     * observers in initView run it once and then clear it.
     */
    var paySuccessBlock: (() -> Unit)? = null
    /**
     * Set when a template's face correction starts. onResume uses it to dismiss the loading
     * indicator once and then resets it.
     */
    var onResumeDismissLoading: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_func_ai_user_hair_pro
    }

    override fun fitsSystemWindows() = false
    override fun showTitleBar() = false
    override var canScreenshots: Boolean = false

    var mHairDataBean: HairDataBean? = null
    internal var trackArtType: String? = null
    internal var trackArtDataId: String? = null
    internal var trackArtItemName: String? = null
    internal var trackArtItemId: String? = null
    internal var feeType: String? = null

    /**
     * This flag has three states. It is null until one of the two events arrives, true after
     * pay_success and false after make_pic_or_video. The save and share handlers only test for ==
     * true.
     */
    var canSaveOrShare: Boolean? = null


    /**
     * 生图, 将生图结果展示
     */
    internal fun makeImageConsume(position: Int) {
        (mItemsAdapter.data[position] as? HairDataBeanGList)?.apply {
            // An item that is already selected sends no new making request.
            if (this.mSelected) return
            Request.artImageAiMaking(
                artFuncConfigId = this.artFuncConfigId,
                artType = this.artType,
                artItemId = this.id.toString()
            ).request {
                // A null result ends the flow with nothing done. On success, the float list and
                // the "result" operation dialog are refreshed before the item is selected and
                // drawn.
                if (it != null) {
                    viewModel.getPageFloatList(pageCode)
                    viewModel.showOperationDialog(pageCode, "result")
                    onHairItemClick(position)
                }
            }
        }
    }

    /**
     * 选中当前item
     */
    private fun onHairItemCheck(position: Int) {
        (mItemsAdapter.data[position] as? HairDataBeanGList)?.apply {
            if (this.mSelected) return
            // The origin item and items already made skip the server check and are selected
            // directly.
            if (origin) {
                onHairItemClick(position)
                return
            }
            if (mHairSelectedId.contains(this.id)) {
                onHairItemClick(position)
                return
            }
            // The tracking fields are recorded before the check. This way the later dialogs,
            // saving and the extended params all refer to this item.
            trackArtDataId = this.artFuncConfigId
            trackArtItemId = this.id.toString()
            trackArtType = this.artType
            trackArtItemName = this.itemName
            TrackUtil.makeClick(this.artType, this.artFuncConfigId, this.itemName, this.id.toString())
            // 点击验证
            Request.artMakeImageAiMakeCheck(
                artFuncConfigId = this.artFuncConfigId,
                artType = this.artType,
                artItemId = this.id.toString()
            ).request(true) {
                if (it == null) {
                    o.i("接口异常,请稍后再试")
                    return@request
                }
                // The fee type is kept as a string. The save and share gates compare it with "1".
                this@AiHairProActivity.feeType = it.feeType.toString()
                // A successFlag of 0 means the item is locked. The dialog only appears when the
                // check also returns its item list. If the ad reward finishes, the item is
                // selected directly. A payment instead runs makeImageConsume through
                // paySuccessBlock.
                if (it.successFlag == 0) {
                    // 弹出解锁引导
                    it.artMakeCheckItemVoList?.let { itVoList ->
                        FunctionLockedTipsDialog.newInstance(
                            this.artFuncConfigId,
                            this.artType,
                            this.artFuncConfigId.toString(),
                            "10",
                            false,
                            this.itemName.toString(),
                            this.id.toString(),
                            itVoList
                        ).setAdRewardFinishBlock {
                            onHairItemClick(position)
                        }.show()
                        paySuccessBlock = { makeImageConsume(position) }
                    }
                } else {
                    // The check passed, so the making request is sent immediately.
                    debugLog("it.feeType = ${it.feeType}", "FaceSelect")
                    makeImageConsume(position)
                }
            }
        }
    }

    /**
     * 点击某项发型, 单选
     */
    internal fun onHairItemClick(position: Int) {
        (mItemsAdapter.data[position] as? HairDataBeanGList)?.apply {
            // 当前已经选中了, 不处理
            if (this.mSelected) return
            // 清除上一个选中
            val idx = mItemsAdapter.data.indexOfFirst { (it as? HairDataBeanGList)?.mSelected == true }
            // indexOfFirst returns -1 when nothing in the visible list is selected. Only a real
            // earlier selection gets unflagged and redrawn.
            if (idx >= 0) {
                debugLog("Item position=$position idx=$idx", "@@")
                (mItemsAdapter.data[idx] as? HairDataBeanGList)?.mSelected = false
                mItemsAdapter.notifyItemChanged(idx)
            }
            // 真正选中当前
            clearAllSelect()
            // clearAllSelect clears the flags in every category. Items in tabs that are not shown
            // also lose their selection, so the next tab switch does not show two selected items.
            this.mSelected = true
            this@AiHairProActivity.originSelected = this.origin
            // Only a non-origin item loads a template image. It passes its thirdParam as the eye
            // positions.
            if (this@AiHairProActivity.originSelected) {
                binding.stickerView.y()
            } else {
                setHairImageByUrl(this.templateImg, this.thirdParam)
            }
            mItemsAdapter.notifyItemChanged(position)

            // 0为无处理, 不记入
            if (position <= 0) return
            // 记录已选中
            this.id?.toInt()?.also { id ->
                if (!mHairSelectedId.contains(id)) {
                    mHairSelectedId.add(id)
                }
            }
        }
    }


    /**
     * 当前选择的本地文件, 原始图片来源
     */
    internal fun onSelectFilePath(path: String) {
        // A missing, non-regular or unreadable file stops here. autoReselectFile reopens the album
        // only while initCheck is still true.
        File(path).let {
            if (!it.exists() || !it.isFile || !it.canRead()) {
                // 文件不存在或非正常文件类型
                autoReselectFile()
                o.i("选择文件无效, 请重新选择")
                return
            }
        }
        debugLog("选择相册图片:path=$path", "@@")
        // If the work fails, the loading indicator is dismissed.
        lifecycleScope.launchDefaultCatch(error = {
            dismissLoading()
        }) {
            val localFile = File(path)
            // The view is reset on the main thread. The help button is hidden, every selection
            // flag is cleared and the whole item list is redrawn.
            withContextMain {
                binding.hrv.reuse()
                // 标记单项使用状态
                originSelected = true
                // 清除选中Item状态
                clearAllSelect()
                mItemsAdapter.notifyDataSetChanged()
            }
            // Clearing feeType keeps the fee type of the previous photo's item out of the save and
            // share gates.
            feeType = null
            // 初始化状态, 清除之前的数据, 相当于重新来过
            initCheck = false
            // 选择本地文件
            onSelectFilePathWork(localFile.path)
        }
    }


    /**
     * 自动重选图片, 选择作品未选时, 自动会弹出一次重选
     */
    fun autoReselectFile() {
        // Only the first picked entry is used, and an empty path is ignored. A valid path goes
        // back through onSelectFilePath, which may call this method again if that file is invalid.
        if (initCheck) {
            // 打开相册
            PictureManager.openAlbum(this, com.zalrotia.artcamera.R.drawable.ic_selector_temp) {
                // 选择完成后回调
                TrackUtil.pickFinishedClick(
                    trackArtType ?: "24",
                    trackArtDataId, trackArtItemName, trackArtItemId
                )
                it.first().realPath.let { path ->
                    if (path.isNotEmpty()) {// 再次选择图片后回调
                        onSelectFilePath(path)
                    }
                }
            }
        }
    }


    /**
     * Switches the category. The item adapter is replaced with that category's list, and an
     * already selected tab does nothing.
     */
    private fun onTabItemClick(position: Int) {
        (mTabAdapter.data[position] as? HairDataBeanCList)?.apply {
            if (!this.mSelected) {
                debugLog("item.mSelected=false", "@@")
                // 先清除之前选中的Item, 然后选中当前Item
                val idx = mTabAdapter.data.indexOfFirst { (it as? HairDataBeanCList)?.mSelected == true }
                if (idx >= 0) {
                    debugLog("Tab position=$position idx=$idx", "@@")
                    (mTabAdapter.data[idx] as? HairDataBeanCList)?.mSelected = false
                    mTabAdapter.notifyItemChanged(idx)
                }
                this.mSelected = true
                mTabAdapter.notifyItemChanged(position)
                // The category map is keyed by the category id as a string. A missing key passes
                // null to setList.
                val items = mHairDataBean?.categoryConfigGroupMap?.get(this.id.toString())
                debugLog("mHairDataBean.size=${items?.size}", "@@")
                mItemsAdapter.setList(items)
                // The index is -1 when nothing is selected and 0 when the origin item is selected;
                // both scroll to the top. Otherwise the list scrolls one past the selected item: a
                // selection at index 5 scrolls to position 6.
                items?.indexOfFirst { it.mSelected }?.also {
                    if (it <= 0) {
                        binding.rcvHairs.scrollToPosition(0)
                    } else {
                        binding.rcvHairs.scrollToPosition(it + 1)
                    }
                }

            } else {
                debugLog("item.mSelected=true", "@@")
            }
        }
    }


    /**
     * Only map values that are MutableList are walked. Their elements are cast to
     * HairDataBeanGList without a check.
     */
    private fun clearAllSelect() {
        mHairDataBean?.categoryConfigGroupMap?.forEach {
            if (it.value is MutableList<*>) {
                (it.value as MutableList<HairDataBeanGList>).forEach {
                    it.mSelected = false
                }
            }
        }
    }


    /**
     * Exceptions from the click handlers are caught and printed, so a stale position does not
     * crash the screen.
     */
    private val mTabAdapter by lazy {
        TabItemAdapter(this).apply {
            setOnItemClickListener { _, _, position ->
                try {
                    onTabItemClick(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    private val mItemsAdapter by lazy {
        TabItemAdapter(this).apply {
            setOnItemClickListener { _, view, position ->
                try {
                    onHairItemCheck(position)
                    // After the check starts, the clicked view is scrolled within rcvHairs by an
                    // item distance.
                    view.scrollByItemDis(com.zalrotia.artcamera.R.id.ivIcon, 66, 4, binding.rcvHairs)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 选择相册文件后, 更换当前显示的图片
     */
    internal fun onUserFaceFileSelected(file: File) {
        // 检测人脸位置, 结果由 mEyeCheckBean 返回
        lifecycleScope.launchDefaultCatch {
            // Starts the eye-position check on the chosen file. A separate observer on
            // viewModel.mEyeCheckBean passes its results to setUserFaceImage.
            EditUtils.checkEyePosition(file.absolutePath, this@AiHairProActivity)
        }
    }


    /**
     * Runs on the main thread because it reads and changes views. Guide mode is turned off first.
     * The portrait drawable becomes the sticker view's background only long enough to render the
     * bitmap, then the background is reset to null.
     */
    internal suspend fun saveAsBitmap(): Bitmap = withContext(Dispatchers.Main) {
        if (binding.hrv.guideMode) {
            binding.hrv.guideMode = false
        }
        // 以人像图为背景生成合成图
        binding.stickerView.setBackground(binding.hrv.mImageViewA.drawable)
        binding.stickerView.createBitmap().let {
            binding.stickerView.setBackground(null)
            it
        }
    }

    /**
     * The file name contains the current time in milliseconds, so each save gets a new cache path.
     * The bitmap is still built on the main thread inside saveAsBitmap.
     */
    private suspend fun saveAsFile(): File = withContext(Dispatchers.Default) {
        val filePath = "Save_${System.currentTimeMillis()}".urlCacheFile()
        saveAsBitmap().let { BmpScaleUtils.saveBitmapFile(it, filePath) }
        filePath
    }


    /**
     * If the media permission is granted, userSavePro is set, so leaving later skips the
     * unsaved-work prompt. A failure in the coroutine shows a message instead of crashing.
     */
    private fun saveToAlbum() {
        //相机保存相册需要保存权限
        PermissionManager.requirePermission(this, "保存媒体") {
            if (it) {
                userSavePro = true
                lifecycleScope.launchDefaultCatch(error = {
                    o.i("保存失败，请稍后再试")
                }) {
                    saveAndTrackToAlbum()
                }
            } else {
                o.i("保存需要存储权限")
            }

        }
    }


    /**
     * @param eyePosition 逗号分隔的四个坐标值
     */
    private fun setHairImageByUrl(url: String?, eyePosition: String?) {
        // A null url does nothing. eyePosition must split on commas into exactly four parts:
        // "10,20,30,40" passes, while "10,20" is ignored. If correctionPath is null, the coroutine
        // stops without drawing.
        if (url == null) return
        debugLog("setHairImageByUrl=$url eyePosition=$eyePosition", "@@")
        eyePosition?.split(",")?.also {
            if (it.size == 4) {
                lifecycleScope.launchDefaultCatch(error = {
                    dismissLoading()
                }) {
                    onResumeDismissLoading = true
                    val correct = EditUtils.getFaceCorrection(url, eyePosition).correctionPath
                        ?: return@launchDefaultCatch
                    withContextMain {
                        binding.hrv.setBackgroundImageTemp(url, correct, it)
                    }
                }
            }
        }
    }


    /**
     * 设置人脸点标之, 并设置人脸图片
     */
    private fun setUserFaceImage(bean: EyeCheckBean) {
        // Follows the same path as setHairImageByUrl, but uses the user's own file. Any
        // eyePosition that is not four parts shows an error message instead.
        if (bean.localFilePath.isNullOrBlank()) return // 无本地文件路径, 不处理
        val list = bean.eyePosition?.split(",")
        if (list != null && list.size == 4) {
            lifecycleScope.launchDefaultCatch {
                val path = bean.localFilePath ?: return@launchDefaultCatch
                val correct = EditUtils.getFaceCorrection(path, bean.eyePosition).correctionPath
                    ?: return@launchDefaultCatch
                withContextMain {
                    binding.hrv.setBackgroundImageTemp(path, correct, list)
                }
            }
        } else o.i("接口返回参数错误:eyePosition")
    }

    /**
     * Shows a blocking "saving" indicator, writes the composite to a cache file, then shares that
     * file on the main thread. An error dismisses the loading indicator.
     */
    private fun share() {
        lifecycleScope.launchDefaultCatch(error = {
            dismissLoading()
        }) {
            withContextMain {
                showLoading("保存中...", true)
            }
            val filePath = saveAsFile()
            withContextMain {
                shareFile(filePath, this@AiHairProActivity)
            }
        }
    }

    /**
     * A confirmation dialog appears only when a result is shown and has not been saved. Only its
     * left button finishes the activity; any other button keeps the user here.
     */
    private fun localFinish() {
        if (!userSavePro && !originSelected) {
            val feedNoSavePicLeave = DataStoreManager.adConfig.feedNoSavePicLeave
            CommonContainAdDialog.newInstance(
                "你确认要离开吗？", "AI作品还未保存，离开后会丢弃所有未保存的内容哦", "离开", "再看看",
                feedNoSavePicLeave,
                trackParams = TrackEventParams().also {
                    it.artType = trackArtType
                    it.artDataId = trackArtDataId
                    it.artItemId = trackArtItemId
                }).setBtnBlock {
                when (it) {
                    "btnLeft" -> finish()
                    else -> return@setBtnBlock
                }
            }.show()
        } else {
            finish()
        }
    }

    /**
     * super is not called, so the back press always goes through localFinish instead of closing
     * the activity at once.
     */
    override fun onBackPressed() {
        localFinish()
    }

    override fun onResume() {
        super.onResume()
        // Dismisses the loading indicator once after face correction set the flag.
        if (onResumeDismissLoading) {
            onResumeDismissLoading = false
            dismissLoading()
        }
    }

    override fun getPageCode() = "userHairAiMakePage"
    override fun getPageName() = "换发型"
    override var baseSwitchShowOpDialog = true
    override var baseSwitchShowFloatView: Boolean = true
    var useHasBackgroundLoading: Boolean = false
    /**
     * Gives 3 when the background loading style is used and 1 otherwise. initView turns that style
     * on.
     */
    val showType: Int get() {
        return if (useHasBackgroundLoading) 3 else 1
    }

    override fun getExtendParams(): String? {
        // Joins the tracking ids with "@". For example, ids 12 and 5 produce
        // "artDataId=12@artType=5", and unset ids appear as "null".
        return "artDataId=${trackArtDataId}@artType=${trackArtType}"
    }

    override fun getExtraTrackMap(): MutableMap<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["art_type"] = trackArtType
        map["art_data_id"] = trackArtDataId
        map["art_item_id"] = trackArtItemId
        return map
    }

    override fun initView() {
        super.initView()
        // The switch value is cast to Int?. Only the value 1 shows the AI tip; any other value
        // leaves the tip's visibility unchanged.
        val tvAiTip = DataStoreManager.functionSwitchConfig["ai_make_show_switch"] as Int?
        if (tvAiTip == 1) {
            binding.tvAiTip.visibility = View.VISIBLE
        }

        this.useHasBackgroundLoading = true
        StatusBarUtil.setStatusBarDarkTheme(this, false)

        // Both event observers are bound to this activity's lifecycle. Each one sets the
        // save/share flag before running and clearing the pending action.
        LiveEventBus.get("pay_success", String::class.java).observe(this) {
            canSaveOrShare = true
            paySuccessBlock?.invoke()
            paySuccessBlock = null
        }

        LiveEventBus.get("make_pic_or_video", String::class.java).observe(this) {
            canSaveOrShare = false
            paySuccessBlock?.invoke()
            paySuccessBlock = null
        }
        binding.run {
            vBack.setSingleClick {
                localFinish()
            }

            vHelp.setOnClickListener {
                hrv.guideMode = !hrv.guideMode
            }

            hrv.setOnClickListener {
                if (hrv.guideMode) {
                    hrv.guideMode = false
                }
            }

            // Picks a new photo through the same callback as autoReselectFile, but does it
            // regardless of initCheck.
            llReset.setSingleClick {
                PictureManager.openAlbum(this@AiHairProActivity, com.zalrotia.artcamera.R.drawable.ic_selector_temp) {
                    // 选择完成后回调
                    TrackUtil.pickFinishedClick(
                        trackArtType ?: "24",
                        trackArtDataId, trackArtItemName, trackArtItemId
                    )
                    it.first().realPath.let { path ->
                        if (path.isNotEmpty()) {
                            onSelectFilePath(path)
                        }
                    }
                }
            }

            // Save is blocked while the no-processing item is active. When canSaveOrShare is true,
            // the photo saves directly. Otherwise the jump URL opens only if the global flag is 0,
            // the URL is not blank, feeType is "1" and the user is not VIP. In every other case
            // the photo saves.
            clSave.setSingleClick {
                if (originSelected) {
                    TrackUtil.resultSaveClickEvent(
                        trackArtType ?: "24",
                        trackArtDataId, trackArtItemId, "2"
                    )
                    o.i("图片未处理，不可保存")
                    return@setSingleClick
                }
                val saveJumpUrl = AgreementManager.getShareOrSaveJumpUrl(
                    trackArtType ?: "24", trackArtDataId,
                    "14", trackArtItemName, trackArtItemId
                )
                if (canSaveOrShare == true) {
                    saveToAlbum()
                } else if (DataStoreManager.globalConfig.make_result_from_adv_share_save_flag == 0 && !saveJumpUrl.isNullOrBlank() && feeType == "1" && !UserManager.isVipMember()) {
                    saveJumpUrl.navigation()
                } else {
                    saveToAlbum()
                }
            }

            // Share uses the same gate as save, except that the blocked case sends no tracking
            // event.
            clShare.setSingleClick {
                if (originSelected) {
                    o.i("图片未处理，不可分享")
                    return@setSingleClick
                }
                val saveJumpUrl = AgreementManager.getShareOrSaveJumpUrl(
                    trackArtType ?: "24", trackArtDataId,
                    "14", trackArtItemName, trackArtItemId
                )
                if (canSaveOrShare == true) {
                    share()
                } else if (DataStoreManager.globalConfig.make_result_from_adv_share_save_flag == 0 && !saveJumpUrl.isNullOrBlank() && feeType == "1" && !UserManager.isVipMember()) {
                    saveJumpUrl.navigation()
                } else {
                    share()
                }
            }

            // A non-blank path passed in at launch is processed right away, the same way as a
            // photo picked by the user.
            localFilePath?.also {
                if (it.isNotBlank()) {
                    onSelectFilePath(it)
                }
            }

            // Deleting the sticker returns to the no-processing item at position 0 and scrolls the
            // list to the top.
            binding.hrv.setOnStickerDeletedCallback {
                onHairItemClick(0)
                binding.rcvHairs.scrollToPosition(0)
            }

            rcvTabs.adapter = mTabAdapter
            rcvHairs.adapter = mItemsAdapter

        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Requests the categories. The observer below fills both adapters once the data arrives.
        viewModel.getUserHairCategory()
        viewModel.mHairDataBean.observe(this) {
            mHairDataBean = it
            // The first category is marked selected and its items are loaded before the tab list
            // is set, so the tabs show that category as selected from the start.
            it.categoryList?.also {
                it?.firstOrNull()?.apply {
                    this.mSelected = true
                    it?.firstOrNull()?.also {
                        val tItems = mHairDataBean?.categoryConfigGroupMap?.get(it.id.toString())
                        debugLog("categoryConfigGroupMap.size=${mHairDataBean?.categoryConfigGroupMap?.size}", "@@")
                        mItemsAdapter.setList(tItems)
                    }
                }
            }
            mTabAdapter.setList(it.categoryList)
        }
        // Each eye-check result is handed to setUserFaceImage, which validates it and draws the
        // face.
        viewModel.mEyeCheckBean.observe(this) {
            setUserFaceImage(it)
        }
    }
}
