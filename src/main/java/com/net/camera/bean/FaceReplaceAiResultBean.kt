package com.net.camera.bean

import java.io.Serializable

class FaceReplaceAiResultBean : Serializable {
    /**
     * No default is assigned, so status stays null until it is set.
     */
    var status: Int? = null//	int	否	换脸后状态
    var resultUrl: String? = null//	string	否	换脸后结果图
}
