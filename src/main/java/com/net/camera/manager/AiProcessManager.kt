/*
 * Runs one face-replace job from request to stored result. startAiMake submits artDataId and
 * faceItems and saves the returned makeNo, then pullResult polls in GlobalScope until the job
 * reports status 2 or 3. It then downloads the result into a cache file and records resultUrl on
 * matching Room entities under the getKey key. showProgressDialog and pageToResult each hand this
 * manager to a dialog or to the result page, and cancel stops polling and closes the dialog. When
 * debug is true, no request is sent and no polling starts.
 */
package com.net.camera.manager

import android.os.Bundle

import com.bumptech.glide.Glide
import com.net.camera.MyApplication
import com.net.camera.base.MBBaseDialogFragment
import com.net.camera.bean.AiReplaceItemDto
import com.net.camera.bean.FaceReplaceCheckBean
import com.net.camera.bean.SourceBean
import com.net.camera.ext.launchDefaultCatch
import com.net.camera.ext.launchMainCatch
import com.net.camera.ext.request
import com.net.camera.ext.getFileExt
import com.net.camera.ext.navigation
import com.net.camera.ext.withParams
import com.net.camera.iface.VideoPlayProvider
import com.net.camera.network.Request
import com.net.camera.room.RoomDb
import com.net.camera.ui.dialog.AiProcessProgressAdDialog
import com.net.camera.ui.dialog.AiProcessProgressTimesDialog
import com.net.camera.ui.dialog.AiProcessProgressVipDialog
import com.net.camera.ui.dialog.AiProgressBaseDialog
import com.net.camera.ui.result.AiVideoResultActivity
import com.net.camera.util.CacheFileUtil
import com.xy.common.ext.debugLog

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class AiProcessManager(
    /**
     * 类型ID
     */
    var artDataId: Int,
    /**
     * 换脸目标
     */
    private var faceItems: List<AiReplaceItemDto>,
    /**
     * 服务器返回的checkBean
     */
    private var bean: FaceReplaceCheckBean,
    /**
     * 素材
     */
    val mSourceBean: SourceBean
) {
    /**
     * 任务号
     */
    var makeNo: String? = null
    /**
     * Polling coroutine; pullResult replaces it and cancel clears it.
     */
    var mPullJob: Job? = null

    /**
     * 下载结果文件到本地缓存
     */
    private suspend fun downFile() {
        // The target file is created before the download, so its extension comes from the
        // resultUrl that the last poll set.
        val befFile = getNewCacheFile()

        try {
            // submit().get() blocks the running coroutine's thread until Glide has the file.
            val file = Glide.with(MyApplication.instance)
                .downloadOnly()
                .load(resultUrl)
                .submit()
                .get()
            if (file != null && file.exists()) {
                file.copyTo(befFile, true)
                // resultPath is set only after a successful copy; on an exception it keeps its old
                // value, which starts empty, and the error is just printed.
                resultPath = befFile.path
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun getNewCacheFile(): File {
        val fileExt = resultUrl.getFileExt()
        // If getFileExt returns a blank extension, "mp4" is used.
        return CacheFileUtil.getUniqueCacheFile(if (fileExt.isBlank()) "mp4" else fileExt)
    }

    private fun pullResult() {
        // Without a task number there is nothing to poll.
        val makeNo = makeNo ?: return
        if (debug)//调试模式下不获取结果
            return
        // A previous poll loop is cancelled, so at most one loop per manager is tracked in
        // mPullJob.
        mPullJob?.cancel()
        mPullJob = GlobalScope.launchDefaultCatch {
            // The wait is in seconds and applies both before the first poll and between polls;
            // null or 0 becomes 1 second.
            var delay = DataStoreManager.globalConfig.video_replace_face_result_get_limit_time ?: 1
            if (delay < 1)
                delay = 1
            delay(delay * 1000L)
            while (true) {
                // Wraps the callback request as a suspending Int: 0 means finished, -1 means
                // retry. Request errors and unfinished statuses both give -1, so the loop ends
                // only on status 2 or 3 or when the job is cancelled.
                val code = suspendCoroutine<Int> { cc ->
                    Request.artMakeGetResult(makeNo).request(error = {
                        debugLog("artMakeGetResult error", "AiProcessManager")
                        cc.resume(-1)
                    }) {
                        // Overwritten on every response, and set to empty when the response body
                        // is null.
                        resultUrl = it?.resultUrl ?: ""
                        if (it?.status == 2 || it?.status == 3) {//成功
                            debugLog("artMakeGetResult has result(${it?.status})resultUrl=$resultUrl", "AiProcessManager")
                            cc.resume(0)
                        } else {
                            debugLog("artMakeGetResult wait", "AiProcessManager")
                            cc.resume(-1)
                        }
                    }
                }
                if (code == 0) {
                    break
                }
                delay(delay * 1000L)
            }

            //网络结果下载到本地
            downFile()
            // Set even when downFile failed, so resultPath may still be empty.
            hasResult = true
            //将结果保存，favorite也要使用
            val key = getKey(artDataId, faceItems)
            val fsId = ArrayList<Long>()
            faceItems.forEach {
                debugLog("it.faceLocalId=${it.faceLocalId}", "AiProcessManager")
                // Only faces with a positive faceLocalId are looked up in Room.
                if (it.faceLocalId > 0)
                    fsId.add(it.faceLocalId)
            }
            debugLog("fsId=${fsId}", "AiProcessManager")
            val ees = RoomDb.mUlfDao.getEntityByFileIds(fsId)
            if (ees.isNullOrEmpty()) {
                debugLog("ees=null", "AiProcessManager")
            } else {
                ees.forEach {
                    // Each entity's processResult map gets the URL under the key built from
                    // artDataId and faceItems.
                    it.processResult[key] = resultUrl
                    RoomDb.mUlfDao.update(it)
                }
                // A copied map is modified and assigned back so that the store receives a new map.
                val videoResultfeeType = DataStoreManager.videoResultfeeType.toMutableMap()
                // feeType is recorded only when at least one matching entity was found.
                videoResultfeeType[key] = bean.feeType
                DataStoreManager.videoResultfeeType = videoResultfeeType
            }
        }

    }

    /**
     * 换脸中的，进度对话框
     */
    var mAiProcessProgressDialog: AiProgressBaseDialog<*, *>? = null
    var mVideoPlayProvider: VideoPlayProvider? = null
    var hasResult = false
    var debug: Boolean = false//调试模式下不发请求
    var resultUrl = ""
    var resultPath = ""
    /**
     * Safe to call repeatedly, because both references are nulled.
     */
    fun cancel() {
        //取消结果获取
        mPullJob?.cancel()
        mPullJob = null
        //取消进度对话框
        mAiProcessProgressDialog?.dismissAllowingStateLoss()
        mAiProcessProgressDialog = null
    }

    /**
     * The result page gets this manager through a static field and the job data through route
     * parameters.
     */
    fun pageToResult() {
        //把当前管理器交给结果页
        AiVideoResultActivity.mAiProcessManager = this
        //跳转页面
        "/app/AiVideoResultActivity"
            .withParams("resultUrl", resultUrl)
            .withParams("resultPath", resultPath)
            .withParams("artDataId", artDataId)
            .withParams("sourceId", mSourceBean.id)
            .withParams("feeType", bean.feeType)
            .withParams("coverVideoUrl", mSourceBean.coverVideoUrl)
            .navigation()

    }

    /**
     * 显示换脸进度对话框
     */
    fun showProgressDialog(): MBBaseDialogFragment<*, *>? {
        //显示换脸中的，进度对话框
        mAiProcessProgressDialog = when (bean.feeType) {
            // feeType 1 shows the ad dialog, 2 shows the times dialog, and any other value shows
            // the VIP dialog.
            1 -> AiProcessProgressAdDialog()
            2 -> AiProcessProgressTimesDialog()
            else -> AiProcessProgressVipDialog()
        }
        // A Bundle is created when missing so that putSerializable below has somewhere to write.
        if (mAiProcessProgressDialog?.arguments == null) {
            mAiProcessProgressDialog?.arguments = Bundle()
        }
        // Pauses the video behind the dialog.
        mVideoPlayProvider?.videoPause()
        mAiProcessProgressDialog?.arguments?.putSerializable("bean", bean)
        mAiProcessProgressDialog?.mAiProcessManager = this
        mAiProcessProgressDialog?.show()
        return mAiProcessProgressDialog
    }

    /**
     * 开始提交换脸请求
     */
    fun startAiMake() {
        if (debug)//调试模式下不发请求
            return
        // On failure, the dialog is dismissed on the main dispatcher after 300 ms.
        Request.artMakeVideFaceReplace(artDataId, faceItems).request(true, error = {
            //请求失败后关闭进度对话框
            GlobalScope.launchMainCatch {
                delay(300L)
                mAiProcessProgressDialog?.dismissAllowingStateLoss()
                mAiProcessProgressDialog = null
            }
        }) {
            debugLog("makeNo = " + it?.makeNo, "AiProcessManager")
            makeNo = it?.makeNo
            // Polling starts only once the submit response arrives.
            pullResult()
        }
    }

    companion object {
        /**
         * D类型IDD目标ID(人脸ID)#目标ID(人脸ID)...
         */
        fun getKey(artDataId: Int?, list: List<AiReplaceItemDto>): String {
            // Example: artDataId 5 with items (10, faceLocalId 3) and (11, faceLocalId 0) gives
            // "D5D10(3)#11(0)". An empty list gives "D5D", and a null artDataId gives "DnullD".
            return StringBuilder().apply {
                append("D" + artDataId + "D")
                list.forEach {
                    append(it.targetResourceId)
                    append("(")
                    append(it.faceLocalId)
                    append(")")
                    append("#")
                }
                // Removes the separator that follows the last item.
                if (endsWith("#")) {
                    deleteCharAt(length - 1)
                }
            }.toString().apply {
                debugLog("key=$this", "AiProcessManager")
            }
        }
    }


}
