/*
 * Bottom-anchored dialog where the user fills a fixed number of face slots, each from a list of
 * stored faces or from a newly picked and cropped photo, then hands the slots to the host
 * activity. The upper adapter holds slot beans, and the one flagged mSelected is the target for
 * the next face. The lower adapter lists LocalUserFaceEntity rows wrapped in UserFaceBean.
 * Choosing a stored face, or finishing insertNewFaceItem, writes that face into the target slot
 * and moves the flag to the first empty slot, after which checkButtonEnable updates the confirm
 * button. Cropped photos arrive in onActivityResult and go to uploadFaceFile on a background
 * coroutine, and the host is reached only through FaceSelectReceiver.
 */
package com.net.camera.ui.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import common.util.log.AppLogger
import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseDialog
import com.net.camera.bean.AiReplaceItemDto
import com.net.camera.bean.UserFaceBean
import com.net.camera.bean.UserMulSelectFaceBean
import com.net.camera.databinding.DialogFaceSelectMultipleBinding
import com.net.camera.ext.LiveEventBusKey
import com.net.camera.ext.getBoolean
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.ext.withContextMain
import com.net.camera.iface.FaceSelectProvider
import com.net.camera.iface.FaceSelectReceiver
import com.net.camera.manager.PictureManager
import com.net.camera.room.RoomDb
import com.net.camera.room.entity.LocalUserFaceEntity
import com.net.camera.ui.source.SourceDetailActivity
import com.net.camera.util.BmpScaleUtils
import com.net.camera.util.CacheFileUtil
import com.net.camera.util.TrackUtil
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.setSingleClick
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.Serializable

/**
 * 多脸选择界面
 */
class FaceSelectMultipleDialog : MBBaseDialog<DialogFaceSelectMultipleBinding>(), FaceSelectProvider {

    /**
     * Lower list of stored faces: a tap puts the face into the target slot, and a long press asks
     * to delete it.
     */
    internal val mFaceItemAdapter: FaceItemAdapter by lazy {
        FaceItemAdapter(this).apply {
            setOnItemClickListener { adapter, view, position ->
                try {
                    // Each row is expected to be a UserFaceBean; any other type throws here and
                    // the catch below swallows it, so the tap does nothing.
                    val ufb = adapter.data[position] as UserFaceBean
                    val cs = ufb.mlfb
                    var ms: UserMulSelectFaceBean? = null
                    // The target slot is the first slot carrying mSelected.
                    for (mum in mFaceSelectedItemAdapter.data) {
                        if (mum is UserMulSelectFaceBean && mum.mSelected) {
                            ms = mum
                            break
                        }
                    }
                    // With no target slot the tap only re-checks the button. Example with two
                    // empty slots and slot 0 targeted: the face fills slot 0, and the flag then
                    // moves to slot 1; once both are filled no slot is targeted.
                    if (ms != null) {
                        ms.mLuf = cs
                        ms.mSelected = false
                        val indexOf = mFaceSelectedItemAdapter.data.indexOf(ms)
                        if (indexOf >= 0) {
                            mFaceSelectedItemAdapter.notifyItemChanged(indexOf)
                            // The search for the next target starts at the front, so an earlier
                            // emptied slot wins over later ones.
                            var inite: UserMulSelectFaceBean? = null
                            for (inms in mFaceSelectedItemAdapter.data) {
                                if (inms is UserMulSelectFaceBean && inms.mLuf == null) {
                                    inite = inms
                                    break
                                }
                            }
                            if (inite != null) {
                                inite.mSelected = true
                                val indexOf = mFaceSelectedItemAdapter.data.indexOf(inite)
                                if (indexOf >= 0) {
                                    mFaceSelectedItemAdapter.notifyItemChanged(indexOf)
                                }
                            }
                        }
                    }
                    checkButtonEnable()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            setOnItemLongClickListener { adapter, _, position ->
                try {
                    //长按就弹出删除弹窗
                    val item = adapter.data[position] as? Serializable
                    FaceDeleteTipsDialog().apply {
                        arguments = Bundle().apply {
                            putSerializable("faceBean", item)
                            // Hands the confirm button's top offset in pixels to the delete dialog
                            // along with the tapped face.
                            putInt("btnTopPx", this@FaceSelectMultipleDialog.binding.sureText.top)
                        }
                    }.setBtnBlock(FaceItemRemovedCallback(adapter, this@FaceSelectMultipleDialog, position)).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returning true consumes the long press so the plain item click does not fire as
                // well.
                true
            }
        }
    }

    /**
     * Upper list of slots; every handler clears all other flags before setting one, so at most one
     * slot is the target.
     */
    internal val mFaceSelectedItemAdapter: FaceMulItemAdapter by lazy {
        FaceMulItemAdapter(this).apply {
            setOnItemClickListener { adapter, view, position ->
                val entity = adapter.data[position]
                if (entity is UserMulSelectFaceBean) {
                    // A tap on the current target opens the photo picker; a tap on any other slot,
                    // filled or not, makes it the target.
                    if (entity.mSelected) {
                        showFaceSelectTipsDialog()
                    } else {
                        adapter.data.forEachIndexed { index, any ->
                            if (any is UserMulSelectFaceBean && any.mSelected) {
                                any.mSelected = false
                                adapter.notifyItemChanged(index)
                            }
                        }
                        entity.mSelected = true
                        adapter.notifyItemChanged(position)
                    }
                }
            }
            // Clicks on these child views go to the child listener below instead of the item
            // listener.
            addChildClickViewIds(
                R.id.vDel,
                R.id.vBg,
                R.id.vPlus,
            )
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    // Delete empties the slot and makes it the target, so the next chosen face
                    // lands back in it; the button is re-checked because this may have cleared the
                    // last filled slot.
                    R.id.vDel -> {
                        adapter.data.forEachIndexed { index, any ->
                            if (any is UserMulSelectFaceBean && any.mSelected) {
                                any.mSelected = false
                                adapter.notifyItemChanged(index)
                            }
                        }
                        val item = adapter.data[position] as UserMulSelectFaceBean
                        item.mLuf = null
                        item.mSelected = true
                        adapter.notifyItemChanged(position)
                        checkButtonEnable()
                    }

                    // The background only retargets empty slots; on a filled slot it does nothing.
                    R.id.vBg -> {
                        val entity = adapter.data[position] as UserMulSelectFaceBean
                        if (entity.mLuf == null) {
                            adapter.data.forEachIndexed { index, any ->
                                if (any is UserMulSelectFaceBean && any.mSelected) {
                                    any.mSelected = false
                                    adapter.notifyItemChanged(index)
                                }
                            }
                            entity.mSelected = true
                            adapter.notifyItemChanged(position)
                        }
                    }

                    R.id.vPlus -> {
                        showFaceSelectTipsDialog()
                    }
                }
            }
        }
    }

    /**
     * 更新完成按钮样式及点击事件
     */
    internal fun checkButtonEnable() {
        // Any single filled slot is enough: with three slots and only the last filled, the button
        // is enabled.
        var hasFace = false
        for (cs in mFaceSelectedItemAdapter.data) {
            if (cs is UserMulSelectFaceBean && cs.mLuf != null) {
                hasFace = true
                break
            }
        }
        if (hasFace) {
            binding.sureText.isEnabled = true
            binding.sureText.alpha = 1.0f
        } else {
            binding.sureText.isEnabled = false
            binding.sureText.alpha = 0.5f
        }
    }

    /**
     * 裁剪数据处理与存储
     */
    private fun handleCropResult(result: Intent) {
        // UCrop reports the cropped image as a Uri, and its path is used directly as a local file.
        val resultUri = UCrop.getOutput(result)
        val resultPath = resultUri?.path
        if (resultUri != null && resultPath != null) {
            onFaceFileSelected(File(resultPath))
        } else {
            AppLogger.i("Unexpected resultUri == null")
        }
    }

    /**
     * 裁剪异常处理
     */
    private fun handleCropError(result: Intent) {
        val cropError = UCrop.getError(result)
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError)
            AppLogger.i("裁剪图片失败, 请换张图试试")
        } else {
            AppLogger.i("裁剪图片失败, 请换张图试试")
        }
    }

    /**
     * Callback stored by setBtnBlock.
     */
    var mBlock: ((Boolean, String) -> Unit)? = null

    /**
     * 单个脸更新
     * @param faceFile 上传的图片
     * @param srcFileMd5 图片的md5值
     * @param faceRemoteUrl 图片的远端地址
     * @param faceRemotePath 图片的远端存储路径
     */
    internal fun insertNewFaceItem(
        faceFile: File,
        srcFileMd5: String,
        faceRemoteUrl: String?,
        faceRemotePath: String?
    ) {
        // Without a remote path the upload result is unusable, so nothing is stored and no slot
        // changes.
        if (faceRemotePath.isNullOrBlank()) {
            AppLogger.i("远端存储文件路径错误")
            return
        }
        // The row is inserted and then read back by md5, so the bean wraps the row as the database
        // returns it, including the faceLocalId the confirm handler reads.
        RoomDb.mUlfDao.insert(
            LocalUserFaceEntity().apply {
                faceLocalPath = faceFile.path
                this.srcFileMd5 = srcFileMd5
                this.faceRemoteUrl = faceRemoteUrl.orEmpty()
                this.faceRemotePath = faceRemotePath
                updateTimeMillis = System.currentTimeMillis()
            }
        )
        val lse = RoomDb.mUlfDao.getEntityByFileMd5(srcFileMd5)
        if (lse != null) {
            debugLog("getEntityByFileMd5 != null", "FaceMulSelect")
            val ufb = UserFaceBean().apply {
                mlfb = lse
            }
            // List and slot updates run in the fragment's lifecycleScope and wait until it is at
            // least CREATED, while the database work above runs on the calling thread.
            lifecycleScope.launchWhenCreated {
                // The newest face goes to the top and is scrolled into view, and showRcvList swaps
                // the empty hint for the list.
                mFaceItemAdapter.data.add(0, ufb)
                mFaceItemAdapter.notifyItemInserted(0)
                binding.rcv.scrollToPosition(0)
                showRcvList()

                var ms: UserMulSelectFaceBean? = null
                for (mum in mFaceSelectedItemAdapter.data) {
                    if (mum is UserMulSelectFaceBean && mum.mSelected) {
                        ms = mum
                        break
                    }
                }
                // Same fill-and-advance step as the lower list's tap handler.
                if (ms != null) {
                    //为当前选中的格子填入新脸，再选中下一个空格子
                    ms.mLuf = lse
                    ms.mSelected = false
                    val indexOf = mFaceSelectedItemAdapter.data.indexOf(ms)
                    if (indexOf >= 0) {
                        mFaceSelectedItemAdapter.notifyItemChanged(indexOf)
                        var inite: UserMulSelectFaceBean? = null
                        for (inm in mFaceSelectedItemAdapter.data) {
                            if (inm is UserMulSelectFaceBean && inm.mLuf == null) {
                                inite = inm
                                break
                            }
                        }
                        if (inite != null) {
                            inite.mSelected = true
                            val indexOf = mFaceSelectedItemAdapter.data.indexOf(inite)
                            if (indexOf >= 0) {
                                mFaceSelectedItemAdapter.notifyItemChanged(indexOf)
                            }
                        }
                    }
                }

                checkButtonEnable()
            }
        } else {
            debugLog("getEntityByFileMd5 == null", "FaceMulSelect")
            AppLogger.i("数据库存储失败")
        }
    }

    /**
     * 处理选中的脸图片
     *
     * @param faceFile 选择的脸图片
     */
    internal fun onFaceFileSelected(faceFile: File) {
        lifecycleScope.launchDefaultCatch { uploadFaceFile(faceFile) }
    }

    /**
     * 判断用户选择的图片有效性
     * 1：判断图片大小 （不小于128x128）
     * 2：执行图片压缩获得新文件
     *
     * @param path 图片路径
     * @return ufile 压缩的文件
     */
    internal fun imgSizeCheckAndCompress(path: String): File? {
        // A file that does not decode as an image yields null.
        var bmp = BitmapFactory.decodeFile(path)
        if (bmp == null) return null
        // Both sides must be at least 128 pixels; a 200x100 image is rejected.
        return if (bmp.width >= 128 && bmp.height >= 128) {
            val exif = ExifInterface(path)
            // The EXIF rotation is applied so the pixels match the orientation in which the photo
            // is displayed.
            val degress = exif.rotationDegrees
            if (degress != 0) {
                debugLog(
                    "dgrees=" + degress + " bmp.w=" + bmp.width + " bmp.h=" + bmp.height,
                    "FaceSelect"
                )
                bmp = BmpScaleUtils.rotateBitmap(bmp, exif.rotationDegrees)
            }
            debugLog("bmp.width=" + bmp.width + " bmp.height=" + bmp.height, "FaceSelect")
            // The longer side is scaled toward 1024: a 4000x3000 image is scaled by width, and a
            // 3000x4000 one by height.
            val scaleTool =
                if (bmp.width > bmp.height) BmpScaleUtils.createScaledBitmapByOutWidth(
                    bmp, 1024, false
                )
                else BmpScaleUtils.createScaledBitmapByOutHeight(bmp, 1024, false)
            // The result goes to a fresh cache file with a jpeg extension, and both bitmaps are
            // recycled once it is written.
            val ufile = CacheFileUtil.getUniqueCacheFile("jpeg")
            debugLog(
                "bsmp.width=" + scaleTool.width + " bsmp.height=" + scaleTool.height,
                "FaceSelect"
            )
            BmpScaleUtils.saveBitmapFile(scaleTool, ufile)
            bmp.recycle()
            scaleTool.recycle()
            ufile
        } else {
            AppLogger.i("选择图片分辨率过小")
            null
        }
    }


    override fun getWidth(): Int {
        // Full screen width combined with bottom gravity makes the dialog a bottom sheet.
        return requireActivity().getScreenWidth()
    }


    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


    override fun cancelable(): Boolean {
        return false
    }

    override fun initListener() {
        // An unlock event on the bus replays the confirm click, so the selection is sent without
        // another tap.
        LiveEventBusKey.FUNCTION_UNLOCK_CONTINUE.getBoolean().observe(this) {
            binding.sureText.performClick()
        }

        // faceUrls is a comma-separated list of template faces; a missing or unparsable
        // selectFaceNum gives 2 slots.
        val strings = arguments?.getString("faceUrls")?.split(",")
        val selectNum = arguments?.getString("selectFaceNum")?.toIntOrNull() ?: 2

        val faceData = ArrayList<UserMulSelectFaceBean>()
        // One slot per face, with a fixed default image where a URL is missing. Example: faceUrls
        // "a,b" and selectFaceNum "3" give slots a, b and the default.
        for (i in 0 until selectNum) {
            val urlFaceBean = UserMulSelectFaceBean().apply {
                val url = strings?.getOrNull(i)
                bgFaceUrl = url
                        ?: "https://assets.example/test/video/20230626/video_20230626163547840.png"
            }
            faceData.add(urlFaceBean)
        }
        // The first slot is the initial target, which needs selectNum of at least 1 because
        // first() throws on an empty list.
        faceData.first().mSelected = true
        binding.selectedRecyclerView.adapter = mFaceSelectedItemAdapter
        mFaceSelectedItemAdapter.setList(faceData)

        binding.closeImage.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.sureText.setSingleClick {
            // One entry per slot in slot order, with empty slots sent as a null URL and
            // faceLocalId -1, so positions stay aligned with the template faces.
            val arrayList = ArrayList<AiReplaceItemDto>()
            mFaceSelectedItemAdapter.data.forEach {
                if (it is UserMulSelectFaceBean) {
                    val aiReplaceItemDto = AiReplaceItemDto().apply {
                        this.sourceResourceUrl = it.mLuf?.faceRemotePath
                        this.faceLocalId = it.mLuf?.faceLocalId ?: -1
                    }
                    arrayList.add(aiReplaceItemDto)
                }
            }
            getFaceSelectReceiver()?.onFaceSelected(this, arrayList)
        }
        // Starts disabled until a face fills a slot.
        binding.sureText.isEnabled = false
        binding.sureText.alpha = 0.5f
        refreshFaceList()

        binding.frameLayout.setSingleClick {
            dismissAllowingStateLoss()
        }
    }

    var useUCrop = false
        private set

    /**
     * Without result data nothing is handled, crop errors included.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }

        // A successful crop is processed and tracked with "1"; a crop error below is tracked with
        // "2".
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(data)
            val activity = activity
            if (activity is SourceDetailActivity) {
                val bean = activity.sourceBean
                if (bean != null) {
                    TrackUtil.firstFinishClick(
                        bean.artType.toString(),
                        "1",
                    )
                }
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data)
            val activity = activity
            if (activity is SourceDetailActivity) {
                val bean = activity.sourceBean
                if (bean != null) {
                    TrackUtil.firstFinishClick(
                        bean.artType.toString(),
                        "2",
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is told that selection started as soon as the dialog is created.
        getFaceSelectReceiver()?.onFaceSelectStart(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_face_select_multiple
    }

    /**
     * 将本地存储的所有脸显示到下方的表情列表中
     */
    private fun refreshFaceList() {
        // The stored faces are read off the main thread and shown on the main thread; a null
        // result leaves the list untouched.
        lifecycleScope.launchDefaultCatch {
            val arrayList: MutableList<LocalUserFaceEntity> =
                RoomDb.mUlfDao.getEntities()?.toMutableList() ?: return@launchDefaultCatch //刷新页面时从数据库中获取到存储的所有脸
            withContextMain { showFaceList(arrayList) }
        }
    }

    private fun showFaceSelectTipsDialog() {
        // Album picks go through tipsSelectionHandler and camera shots through
        // FaceSelectMediaPickedHandler, with each source reported to tracking first.
        val activity = activity ?: return
        if (activity is SourceDetailActivity) {
            val bean = activity.sourceBean
            if (bean != null) {
                TrackUtil.plusClick(bean.artType.toString(), bean.artDataId.toString())
            }
        }
        FaceSelectTipsDialog().apply {
            setBtnBlock {
                if (it) {
                    pictureClickEvent("从相册中选择", false)
                    PictureManager.openAlbum(
                        activity, callback = tipsSelectionHandler(activity)
                    )
                } else {
                    pictureClickEvent("拍照", false)
                    PictureManager.openCamera(
                        activity, FaceSelectMediaPickedHandler(this@FaceSelectMultipleDialog, activity)
                    )
                }
            }
        }.show()
    }

    /**
     * 显示下方轮播的脸部表情
     */
    internal fun showRcvList() {
        // The adapter is attached only once, on the first call.
        if (binding.rcv.adapter == null) {
            binding.rcv.adapter = mFaceItemAdapter
        }
        binding.rcv.visibility = View.VISIBLE
        binding.tvAddFace.visibility = View.GONE
    }

    /**
     * Reports the chosen picture source for SourceDetailActivity hosts, plus a pick-finished event
     * when finished is true.
     */
    internal fun pictureClickEvent(code: String?, finished: Boolean = false) {
        val activity = activity ?: return
        if (activity is SourceDetailActivity) {
            activity.sourceBean?.let {
                TrackUtil.pictureSelectedClickEvent(
                    it.artType.toString(), it.artDataId.toString(), code
                )
                if (finished) {
                    TrackUtil.pickFinishedClick(
                        it.artType.toString(), it.artDataId.toString(), it.name, null
                    )
                }
            }
        }
    }

    override fun cancelFaceSelect() {
        // The dialog is dismissed before the receiver is told about the cancel.
        dismissAllowingStateLoss()
        getFaceSelectReceiver()?.onFaceSelectCancel(this)
    }

    override fun getFaceSelectReceiver(): FaceSelectReceiver? {
        // Hosts that do not implement FaceSelectReceiver are skipped silently by every receiver
        // call.
        return activity as? FaceSelectReceiver
    }

    override fun uiDismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * Chainable argument setter that creates the Bundle if needed; faceUrls and selectFaceNum must
     * be set before initListener reads them.
     */
    fun putString(key: String, value: String): FaceSelectMultipleDialog {
        if (null == arguments) {
            arguments = Bundle()
        }
        arguments?.putString(key, value)
        return this
    }

    fun setBtnBlock(block: (Boolean, String) -> Unit): FaceSelectMultipleDialog {
        mBlock = block
        return this
    }
}
