/*
 * Shows a bottom-sheet dialog that lists the user's saved face photos, keeps one of them selected,
 * and hands the selected face to the host activity. Faces come from the Room table behind
 * RoomDb.mUlfDao and are wrapped in UserFaceBean items in mFaceItemAdapter. A new photo from the
 * album or camera is optionally cropped with UCrop, then checked, rotated, scaled and saved by
 * imgSizeCheckAndCompress. onFaceFileSelected then either reuses a stored row with the same MD5 or
 * uploads the file, runs the face check and stores a new row. The sure button stays enabled only
 * while the list holds a selected item.
 */
package com.net.camera.ui.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.core.view.isVisible
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope

import com.zalrotia.artcamera.R
import com.net.camera.base.MBBaseDialog
import com.net.camera.bean.AiReplaceItemDto
import com.net.camera.bean.SourceBean
import com.net.camera.bean.UserFaceBean
import com.net.camera.databinding.DialogFaceSelectBinding
import com.net.camera.ext.fileExt
import com.net.camera.ext.getBoolean
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.ext.LiveEventBusKey
import com.net.camera.ext.request
import com.net.camera.ext.withContextDefault
import com.net.camera.ext.withContextMain
import com.net.camera.iface.FaceSelectProvider
import com.net.camera.iface.FaceSelectReceiver
import com.net.camera.manager.AliCloudStorageManager
import com.net.camera.manager.PictureManager
import com.net.camera.network.Request
import com.net.camera.room.RoomDb
import com.net.camera.room.entity.LocalUserFaceEntity
import com.net.camera.ui.source.SourceDetailActivity
import com.net.camera.util.BmpScaleUtils
import com.net.camera.util.CacheFileUtil
import com.net.camera.util.TrackUtil
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.screenWidth
import com.xy.xframework.extensions.setSingleClick
import com.yalantis.ucrop.UCrop

import common.util.log.AppLogger
import app.util.file.FileMd5Util

import java.io.File
import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FaceSelectDialog : MBBaseDialog<DialogFaceSelectBinding>(),
    FaceSelectProvider {

    override fun getLayoutId() = R.layout.dialog_face_select

    /**
     * Spans the full screen width so that, with bottom gravity, the dialog sits as a sheet along
     * the bottom edge.
     */
    override fun getWidth() = requireActivity().screenWidth

    override fun getGravity() = Gravity.BOTTOM

    /**
     * Only stored by setBtnBlock; nothing in this class invokes it.
     */
    var mBlock: ((Boolean, String) -> Unit)? = null

    // 是否使用Ucrop裁剪图片
    var useUCrop: Boolean = false
        /**
         * Only code in this class can switch cropping on; when true, picked images go to UCrop and
         * come back through onActivityResult instead of being compressed directly.
         */
        private set

    /**
     * Lazy, so the adapter and its listeners are built on first access, by refreshFaceList or by
     * showRcvList attaching it to the list.
     */
    private val mFaceItemAdapter by lazy {
        FaceItemAdapter(this).apply {
            // Keeps single selection: tapping an unselected face clears every other selected bean,
            // selects this one and enables the sure button. Tapping the already selected face does
            // nothing.
            setOnItemClickListener { adapter, view, position ->
                try {
                    val bean = adapter.data[position] as UserFaceBean
                    if (!bean.mSelected) {
                        adapter.data.forEachIndexed { index, data ->
                            if (data is UserFaceBean && data.mSelected) {
                                data.mSelected = false
                                adapter.notifyItemChanged(index)
                            }
                        }
                        bean.mSelected = true
                        binding.sureText.isEnabled = true
                        binding.sureText.alpha = 1.0f
                        adapter.notifyItemChanged(position)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A long press opens FaceDeleteTipsDialog with the bean and the sure button's top
            // offset, which the tips dialog can use to position itself.
            setOnItemLongClickListener { adapter, view, position ->
                try {
                    val bean = adapter.data[position]
                    val dialog = FaceDeleteTipsDialog()
                    val args = Bundle()
                    args.putSerializable("faceBean", bean as? Serializable)
                    args.putInt("btnTopPx", binding.sureText.top)
                    dialog.arguments = args
                    dialog.setBtnBlock { isDeleteBtn ->
                        if (isDeleteBtn) {
                            // Removes by the position captured when the long press happened, then
                            // updates the UI before the database row is deleted in the background.
                            val entity = adapter.data.removeAt(position)
                            adapter.notifyItemRemoved(position)
                            val faceBean = entity as? UserFaceBean
                            if (faceBean != null) {
                                // Deleting the selected face leaves nothing selected, so the sure
                                // button is disabled and dimmed to the same 0.5 alpha used
                                // elsewhere.
                                if (faceBean.mSelected) {
                                    binding.sureText.isEnabled = false
                                    binding.sureText.alpha = 0.5f
                                }
                                lifecycleScope.launchDefaultCatch {
                                    faceBean.mlfb?.let {
                                        RoomDb.mUlfDao.delete(it)
                                    }
                                }
                            }
                            // With the last face gone, the add-face prompt replaces the title.
                            if (adapter.data.isEmpty()) {
                                binding.tvAddFace.isVisible = true
                                binding.tvTitle.isVisible = false
                            }
                        }
                    }.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returning true consumes the long press so the normal click listener does not
                // also fire.
                true
            }
        }
    }

    /**
     * Works out where a processed image file leads: an MD5 match in the database reuses that face,
     * otherwise the file is uploaded and face-checked before it is stored. UI changes are switched
     * to the main thread.
     */
    private fun onFaceFileSelected(file: File) {
        lifecycleScope.launchDefaultCatch {
            // 检查有效性
            if (!file.exists() || !file.isFile || !file.canRead()) {
                AppLogger.show("文件不存在")
                return@launchDefaultCatch
            }
            // 获取md5
            val fileMd5 = FileMd5Util.getFileMd5(file)
            debugLog(
                "filePath = ${file.path}" +
                        " md5 = $fileMd5",
                "FaceSelect"
            )
            // 如果已存在于本地数据库，则更新时间并置顶
            RoomDb.mUlfDao.getEntityByFileMd5(fileMd5)?.also { et ->
                et.updateTimeMillis = System.currentTimeMillis()
                // Refreshing updateTimeMillis marks this face as recently used in the stored row.
                RoomDb.mUlfDao.update(et)

                // 更新recyclerview
                val faceBean: UserFaceBean? = withContext(Dispatchers.Main) {
                // Matches adapter items to the stored row by faceLocalId, because the adapter
                // beans and the row just read are separate objects.
                var found: UserFaceBean? = null
                mFaceItemAdapter.data.forEach {
                    if (it is UserFaceBean) {
                        val localUserFace: LocalUserFaceEntity? = it.mlfb
                        if (localUserFace != null) {
                            if (localUserFace.faceLocalId == et.faceLocalId) {
                                found = it
                            }
                        }
                    }
                }
                found
                }
                // When no adapter item matches, the row's timestamp is still updated but the list
                // is left unchanged.
                faceBean?.also { bean ->
                    withContextMain {
                        if (!bean.mSelected) {
                            mFaceItemAdapter.data.forEachIndexed { index, data ->
                                if (data is UserFaceBean && data.mSelected) {
                                    data.mSelected = false
                                    mFaceItemAdapter.notifyItemChanged(index)
                                }
                            }
                        }
                        bean.mSelected = true
                        // 把选择的目前放在rcv的最前端
                        mFaceItemAdapter.data.indexOf(bean).also {
                            // Removing the bean before re-adding it at index 0 moves it to the
                            // front; without this the list would show it twice.
                            if (it >= 0) {
                                mFaceItemAdapter.data.removeAt(it)
                                mFaceItemAdapter.notifyItemRemoved(it)
                            }
                        }
                        mFaceItemAdapter.data.add(0, bean)
                        mFaceItemAdapter.notifyItemInserted(0)

                        binding.sureText.isEnabled = true
                        binding.sureText.alpha = 1.0f

                        binding.rcv.scrollToPosition(0)
                        showRcvList()
                    }
                }
                return@launchDefaultCatch
            }

            // 数据库暂未存储，准备请求网络
            withContextMain {
                // The loading view stays up until the face check answers, either call fails, or
                // the upload fails.
                showLoading("加载中...")
            }
            debugLog("et == null", "FaceSelect")
            // The upload content type is built from the file's fileExt, which for a JPEG cache
            // file from imgSizeCheckAndCompress is image/jpeg.
            val type = "image/${file.path.fileExt}"
            // 上传到oss
            AliCloudStorageManager.uploadLocalFile(
                lifecycleScope, "video",
                file.path, type,
                onCompletedCallBack = { remotePath ->
                    // 上传完成回调
                    debugLog("onCompletedCallBack remotePath=$remotePath", "FaceSelect")
                    // 调用人脸检测接口
                    Request.artMakeCheckImageHasFace(remotePath ?: "").request(
                        true,
                        onError = {
                            dismissLoading()
                        }
                    ) {
                        dismissLoading()
                        debugLog(
                            "artMakeCheckImageHasFace.request() it.resultUrl=${it?.resultUrl}",
                            "FaceSelect"
                        )
                        // A null response or a blank resultUrl is treated as no face found, and
                        // nothing is stored.
                        if (it == null || it.resultUrl.isNullOrBlank()) {
                            AppLogger.show("未检测到人脸，请重新选择")
                            return@request
                        }
                        // 存入数据库
                        withContextDefault {
                            // The database insert is run through withContextDefault;
                            // insertNewFaceItem itself moves its UI work back under the lifecycle
                            // scope.
                            insertNewFaceItem(file, fileMd5, it.resultUrl!!, remotePath)
                        }
                    }
                },
                onFailureCallBack = {
                    // 上传失败回调
                    debugLog("onFailureCallBack()", "FaceSelect")
                    lifecycleScope.launchWhenCreated {
                        dismissLoading()
                    }
                    AppLogger.show("图片上传失败")
                }
            )
        }
    }

    /**
     * Sends picture-source tracking events only when the host is SourceDetailActivity with a
     * non-null sourceBean. The finished flag adds the pick-finished event.
     */
    fun pictureClickEvent(code: String?, finished: Boolean = false) {
        val activity = activity ?: return
        if (activity is SourceDetailActivity) {
            activity.sourceBean?.also { bean ->
                TrackUtil.pictureSelectedClickEvent(
                    bean.artType.toString(), bean.artDataId.toString(), code
                )
                if (finished) {
                    TrackUtil.pickFinishedClick(
                        bean.artType.toString(),
                        bean.artDataId.toString(),
                        bean.name, null
                    )
                }
            }
        }
    }

    private fun refreshFaceList() {
        lifecycleScope.launchDefaultCatch {
            // A null result from the DAO ends the load and leaves the sure button in the disabled
            // state set by initListener.
            val list: MutableList<LocalUserFaceEntity> = RoomDb.mUlfDao.getEntities()?.toMutableList() ?: return@launchDefaultCatch
            withContext(Dispatchers.Main) {
                if (list.isEmpty()) {
                    binding.sureText.isEnabled = false
                    binding.sureText.alpha = 0.5f
                    binding.tvAddFace.isVisible = true
                    binding.tvTitle.isVisible = false
                } else {
                    showRcvList()
                    binding.sureText.isEnabled = true
                    binding.sureText.alpha = 1.0f

                    // Each stored row becomes a bean, and only the first one is preselected, so
                    // the selection invariant holds right after loading.
                    val beans = list.map { entity ->
                        UserFaceBean().apply {
                            mlfb = entity
                        }
                    }
                    beans.firstOrNull()?.mSelected = true
                    mFaceItemAdapter.setList(beans)
                }
            }
        }
    }

    /**
     * Tracks the plus click, then lets the user choose between album and camera. Each path either
     * starts UCrop or compresses the image and passes it to onFaceFileSelected.
     */
    private fun showFaceSelectTipsDialog() {
        val activity = activity ?: return
        if (activity is SourceDetailActivity) {
            val sourceBean: SourceBean? = activity.sourceBean
            if (sourceBean != null) {
                TrackUtil.plusClick(sourceBean.artType.toString(), sourceBean.artDataId.toString())
            }
        }

        FaceSelectTipsDialog()
            .setBtnBlock { isAlbum ->
                if (isAlbum) {
                    pictureClickEvent("从相册中选择")
                    PictureManager.openAlbum(activity) { path ->
                        pictureClickEvent(null, true)
                        // An empty pick result, such as a cancelled album, is ignored. Otherwise
                        // only the first picked item's realPath is used.
                        if (path.isNotEmpty()) {
                            val path0 = path.first().realPath
                            debugLog("openAlbum path=${path0}", "FaceSelect")

                            if (useUCrop) {
                                val uri = Uri.fromFile(File(path0))
                                val uCrop = UCrop.of(
                                    uri,
                                    CacheFileUtil.getUniqueCacheFileUri(path0.fileExt)
                                )
                                // Starting UCrop with the fragment routes its result to this
                                // dialog's onActivityResult, not to the activity's.
                                uCrop.start(activity, this@FaceSelectDialog)
                            } else {
                                lifecycleScope.launchDefaultCatch {
                                    // Decoding and scaling run inside launchDefaultCatch. A null
                                    // from imgSizeCheckAndCompress means the image was rejected
                                    // and a message was already shown.
                                    imgSizeCheckAndCompress(path0)?.also { f ->
                                        onFaceFileSelected(f)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    pictureClickEvent("拍照")
                    PictureManager.openCamera(activity) { media ->
                        pictureClickEvent(null, true)
                        val path = media.realPath
                        debugLog("openCamera path=${path}", "FaceSelect")
                        // A blank camera path stops here, before any crop or compression starts.
                        if (media.realPath.isNullOrBlank()) {
                            return@openCamera
                        }

                        if (useUCrop) {
                            val uri = Uri.fromFile(File(path))
                            val uCrop = UCrop.of(
                                uri,
                                CacheFileUtil.getUniqueCacheFileUri(path.fileExt)
                            )
                            uCrop.start(activity, this@FaceSelectDialog)
                        } else {
                            lifecycleScope.launchDefaultCatch {
                                imgSizeCheckAndCompress(path)?.also { f ->
                                    onFaceFileSelected(f)
                                }
                            }
                        }
                    }
                }
            }.show()
    }

    /**
     * Attaches the adapter on first use only and swaps the add-face prompt for the title and list.
     */
    private fun showRcvList() {
        if (binding.rcv.adapter == null) {
            binding.rcv.adapter = mFaceItemAdapter
        }
        binding.rcv.run {
            visibility = View.VISIBLE
        }

        binding.tvAddFace.isVisible = false
        binding.tvTitle.isVisible = true
    }

    override fun initListener() {
        // When the unlock-continue event fires, the sure button is clicked programmatically, so
        // the current selection is sent as if the user had pressed it.
        LiveEventBusKey.FUNCTION_UNLOCK_CONTINUE.getBoolean().observe(
            this
        ) {
            binding.sureText.performClick()
        }

        binding.closeImage.setSingleClick {
            // 关闭弹窗
            dismissAllowingStateLoss()
        }

        binding.plusView.setSingleClick {
            showFaceSelectTipsDialog()
        }

        binding.tvAddFace.setSingleClick {
            showFaceSelectTipsDialog()
        }

        binding.sureText.setSingleClick {
            // The list gets at most one entry, built from the first selected bean. With no
            // selection it stays empty and nothing is sent.
            val list = ArrayList<AiReplaceItemDto>()
            // 添加进dto
            mFaceItemAdapter.data.firstOrNull{
                it is UserFaceBean && it.mSelected
            }?.also {
                UserFaceBean::class.java.cast(it)?.also { bean ->
                    val dto = AiReplaceItemDto()
                    dto.sourceResourceUrl = bean.mlfb?.faceRemotePath
                    // A bean without a stored row sends -1 as faceLocalId.
                    dto.faceLocalId = bean.mlfb?.faceLocalId ?: -1
                    list.add(dto)
                }
            }

            if (list.isEmpty()) {
                return@setSingleClick
            }

            getFaceSelectReceiver()?.onFaceSelected(this, list)
        }
        // The button starts disabled so it cannot be pressed before refreshFaceList has loaded and
        // preselected a face.
        binding.sureText.isEnabled = false
        binding.sureText.alpha = 0.5f

        // 刷新页面
        refreshFaceList()

        // 点击空白处关闭弹窗
        binding.frameLayout.setSingleClick {
            dismissAllowingStateLoss()
        }
    }

    private fun handleCropResult(result: Intent) {
        val resultUri: Uri? = UCrop.getOutput(result)
        // A URI without a path cannot be turned into a File, so that case is reported as an
        // unexpected result.
        if (resultUri != null && resultUri.path != null) {
            onFaceFileSelected(
                File(resultUri.path!!)
            )
        } else {
            AppLogger.show("Unexpected resultUri == null")
        }
    }

    /**
     * Shows the same message with or without an error object; the error is only logged when
     * present.
     */
    private fun handleCropError(result: Intent) {
        val cropError = UCrop.getError(result)
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError)
            AppLogger.show("裁剪图片失败, 请换张图试试")
        } else {
            AppLogger.show("裁剪图片失败, 请换张图试试")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without result data neither UCrop.getOutput nor UCrop.getError can be read, so nothing
        // is handled or tracked.
        if (data == null) {
            return
        }
        // A successful crop is tracked with code 1 after the cropped file has been handed on; a
        // crop error below is tracked with code 2.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(data)
            // track
            val activity = activity
            if (activity is SourceDetailActivity) {
                val sourceBean: SourceBean? = activity.sourceBean
                if (sourceBean != null) {
                    TrackUtil.firstFinishClick(sourceBean.artType.toString(), "1")
                }
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data)
            // track
            val activity = activity
            if (activity is SourceDetailActivity) {
                val sourceBean: SourceBean? = activity.sourceBean
                if (sourceBean != null) {
                    TrackUtil.firstFinishClick(sourceBean.artType.toString(), "2")
                }
            }
        }
    }

    override fun getFaceSelectReceiver(): FaceSelectReceiver? {
        // The host activity receives face events only if it implements FaceSelectReceiver;
        // otherwise the calls using this result are skipped.
        return activity as? FaceSelectReceiver?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the receiver that selection has started as soon as the dialog is created.
        getFaceSelectReceiver()?.onFaceSelectStart(this)
    }

    override fun cancelable(): Boolean {
        return true
    }

    override fun cancelFaceSelect() {
        // Dismisses first, then notifies the receiver of the cancel.
        dismissAllowingStateLoss()
        getFaceSelectReceiver()?.onFaceSelectCancel(this)
    }

    override fun uiDismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * Turns a picked image into a JPEG cache file, or returns null after showing a message. Images
     * under 128 pixels on either side are rejected, then the bitmap is rotated by its EXIF angle.
     * The wider side decides the scaling call: 3000x2000 goes to createScaledBitmapByOutWidth with
     * 1024, while 2000x2000 or 2000x3000 goes to the height variant.
     */
    private fun imgSizeCheckAndCompress(path: String): File? {
        // 获取Bitmap对象
        var bitmap: Bitmap = BitmapFactory.decodeFile(path) ?: run {
            AppLogger.show("图片读取失败")
            return null
        }

        // 如果宽或高小于128，则不可取
        if (bitmap.width < 128 || bitmap.height < 128) {
            AppLogger.show("选择图片分辨率过小")
            return null
        }

        // Rotation is read from the original file's EXIF data, because BitmapFactory decodes
        // pixels without applying it.
        val exif = ExifInterface(path)
        val degree = exif.rotationDegrees
        if (degree != 0) {
            debugLog("dgrees=${degree} bmp.w=${bitmap.width} bmp.h=${bitmap.height}", "FaceSelect")
            bitmap = BmpScaleUtils.rotateBitmap(bitmap, exif.rotationDegrees)
        }
        // 判断不足边长 最大能接受1024
        val maxBorder = 1024
        debugLog("bmp.width=${bitmap.width} bmp.height=${bitmap.height}", "FaceSelect")
        // The size check above runs before rotation, which is safe because rotation swaps width
        // and height without changing the smaller side.
        val bsBitmap: Bitmap = if (bitmap.width > bitmap.height) {
            // 以宽为基准
            val scalePix = maxBorder
            BmpScaleUtils.createScaledBitmapByOutWidth(bitmap, scalePix, false)
        } else {
            // 以高为基准
            val scalePix = maxBorder
            BmpScaleUtils.createScaledBitmapByOutHeight(bitmap, scalePix, false)
        }
        // 图片保存
        val cacheFile =
            CacheFileUtil.getUniqueCacheFile("jpeg")
        debugLog("bsmp.width=${bsBitmap.width} bsmp.height=${bsBitmap.height}", "FaceSelect")
        BmpScaleUtils.saveBitmapFile(bsBitmap, cacheFile)

        // Both bitmaps are recycled once the file is written, since only the saved file is
        // returned.
        bsBitmap.recycle()
        bitmap.recycle()

        return cacheFile
    }

    /**
     * Stores a face that passed the face check and puts it at the front of the list, selected. A
     * blank remote path is rejected because the AI request later sends faceRemotePath.
     */
    private fun insertNewFaceItem(file: File, md5: String, url: String, remotePath: String?) {
        if (remotePath.isNullOrBlank()) {
            AppLogger.show("远端存储文件路径错误")
            return
        }
        RoomDb.mUlfDao.insert(
            LocalUserFaceEntity().apply {
                faceLocalPath = file.path
                srcFileMd5 = md5
                faceRemoteUrl = url
                // ai接口需要remotePath
                faceRemotePath = remotePath
                updateTimeMillis = System.currentTimeMillis()
            }
        )

        // Reads the row back by MD5 so the bean holds the entity as the DAO returns it, not the
        // unsaved object built above.
        RoomDb.mUlfDao.getEntityByFileMd5(md5)?.also { lfe ->
            debugLog("getEntityByFileMd5 != null", "FaceSelect")
            UserFaceBean().apply {
                mlfb = lfe
                mSelected = true
            }.also { bean ->
                lifecycleScope.launchWhenCreated {
                    // Clears any previous selection before inserting the new, already selected
                    // bean, so only one item stays selected.
                    mFaceItemAdapter.data.forEachIndexed { index, data ->
                        if (data is UserFaceBean && data.mSelected) {
                            data.mSelected = false
                            mFaceItemAdapter.notifyItemChanged(index)
                        }
                    }
                    mFaceItemAdapter.data.add(0, bean)
                    mFaceItemAdapter.notifyItemInserted(0)

                    binding.sureText.isEnabled = true
                    binding.sureText.alpha = 1.0f

                    binding.rcv.scrollToPosition(0)
                    showRcvList()
                }
            }
        } ?: run {
            debugLog("getEntityByFileMd5 == null", "FaceSelect")
            AppLogger.show("数据库存储失败")
        }
    }

    /**
     * Stores the callback and returns the dialog so the call can be chained before showing it.
     */
    fun setBtnBlock(block: (Boolean, String) -> Unit): FaceSelectDialog {
        mBlock = block
        return this
    }

}
