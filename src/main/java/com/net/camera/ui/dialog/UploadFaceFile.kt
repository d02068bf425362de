/*
 * Removes duplicate face images by file MD5 before uploading. For a known file, the stored
 * timestamp is refreshed and its list item moves to the front. The face also fills the selected
 * slot in the multi-select strip, and selection advances to the next empty slot. For an unknown
 * file, loading is shown and the file is uploaded, with completion and failure handled by separate
 * callback objects.
 */
package com.net.camera.ui.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.net.camera.bean.UserFaceBean
import com.net.camera.bean.UserMulSelectFaceBean
import com.net.camera.ext.getFileExt
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.ext.withContextMain
import com.net.camera.manager.AliCloudStorageManager
import com.net.camera.room.RoomDb
import com.net.camera.room.entity.LocalUserFaceEntity
import com.xy.common.ext.debugLog
import common.util.log.AppLogger
import app.util.file.FileMd5Util
import java.io.File

// A face already stored with the same file MD5 is moved to the top; otherwise the file is uploaded.
internal suspend fun FaceSelectMultipleDialog.uploadFaceFile(file: File) {
    // A missing or unreadable path stops here with no upload and no UI change.
    if (!file.exists() || !file.isFile || !file.canRead()) {
        AppLogger.info("文件不存在")
        return
    }
    val md5 = FileMd5Util.getFileMd5(file)
    debugLog("filePath = ${file.path} md5 = $md5", "FaceMulSelect")
    val et = RoomDb.mUlfDao.getEntityByFileMd5(md5)
    if (et != null) {
        et.updateTimeMillis = System.currentTimeMillis()
        RoomDb.mUlfDao.update(et)
        var fond: UserFaceBean? = null
        // Scans the whole list, and if several items share the faceLocalId, the last match wins.
        mFaceItemAdapter.data.forEach {
            if (it is UserFaceBean && it.mlfb?.faceLocalId == et.faceLocalId) {
                fond = it
            }
        }
        // Copied to a val so the smart cast works inside the lambda that follows.
        val fi1 = fond
        if (fi1 != null) {
            // Adapter and view updates run on the main thread.
            withContextMain {
                val index = mFaceItemAdapter.data.indexOf(fi1)
                if (index >= 0) {
                    mFaceItemAdapter.data.removeAt(index)
                    mFaceItemAdapter.notifyItemRemoved(index)
                }
                // For example, an item at index 3 is removed there and inserted at 0, so the list
                // shows it first.
                mFaceItemAdapter.data.add(0, fi1)
                mFaceItemAdapter.notifyItemInserted(0)
                checkButtonEnable()
                binding.rcv.scrollToPosition(0)
                showRcvList()
                // The slot marked as selected receives this face and loses its selected mark.
                val fi2 = mFaceSelectedItemAdapter.data
                    .filterIsInstance<UserMulSelectFaceBean>()
                    .firstOrNull { it.mSelected }
                if (fi2 != null) {
                    fi2.mLuf = fi1.mlfb
                    fi2.mSelected = false
                }
                if (fi2 != null) {
                    val indexOf = mFaceSelectedItemAdapter.data.indexOf(fi2)
                    if (indexOf >= 0) {
                        mFaceSelectedItemAdapter.notifyItemChanged(indexOf)
                        // Selection then moves to the first slot that has no face yet; if every
                        // slot is filled, no slot is selected.
                        val fi3 = mFaceSelectedItemAdapter.data
                            .filterIsInstance<UserMulSelectFaceBean>()
                            .firstOrNull { it.mLuf == null }
                        if (fi3 != null) {
                            fi3.mSelected = true
                        }
                        if (fi3 != null) {
                            val indexOf1 = mFaceSelectedItemAdapter.data.indexOf(fi3)
                            if(indexOf1 >= 0){
                                mFaceSelectedItemAdapter.notifyItemChanged(indexOf1)
                            }
                        }
                    }
                }
            }
        }
        return
    }

    // Loading stays up until the upload callbacks (face check, then the new face item) close it.
    withContextMain {
        showLoading("加载中...")
    }
    debugLog("et == null", "FaceMulSelect")
    // Uploads under the "video" category with a MIME type of image/ plus getFileExt's result, and
    // the computed md5 goes to the completion callback.
    AliCloudStorageManager.uploadLocalFile(lifecycleScope,
        "video",
        file.path,
        "image/${file.path.getFileExt()}",
        onCompletedCallBack = UploadCompletedCallback(this, file, md5),
        onFailureCallBack = UploadFailedCallback(this)
    )
}
