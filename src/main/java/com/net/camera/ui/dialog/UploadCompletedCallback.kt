/*
 * After an upload finishes, asks the server whether the image at remotePath contains a face. If a
 * non-blank resultUrl comes back, it adds a face item to the dialog built from the local file, its
 * md5, the resultUrl and the remote path.
 */
package com.net.camera.ui.dialog

import com.net.camera.ext.request
import com.net.camera.ext.withContextDefault
import com.net.camera.network.Request
import com.xy.common.ext.debugLog
import d.h.a.o
import java.io.File

class UploadCompletedCallback(
    private val dialog: FaceSelectMultipleDialog,
    private val file: File,
    private val md5: String,
) : (String?) -> Unit {
    override fun invoke(remotePath: String?) {//表示上传完毕，获取远端路径后，下一步检测图片是否含人脸
        debugLog("onCompletedCallBack remotePath=$remotePath", "FaceMulSelect")
        //请求检测图片是否含人脸
        Request.artMakeCheckImageHasFace(remotePath.orEmpty()).request(
            true,
            onSuccess = {
                dialog.dismissLoading()
                debugLog("artMakeCheckImageHasFace.request() it.resultUrl=${it?.resultUrl}", "FaceMulSelect")
                if (it?.resultUrl.isNullOrBlank().not()) {
                    withContextDefault {
                        dialog.insertNewFaceItem(file, md5, it?.resultUrl!!, remotePath)
                    }
                } else {
                    o.i("未检测到人脸，请重新选择")
                }
            },
            onError = { dialog.dismissLoading() }
        )
    }
}
