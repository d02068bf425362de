package com.net.camera.bean

import java.io.Serializable

class FaceReplaceResultBean : Serializable {
    /**
     * This holds only the generated id, and it is null until assigned.
     */
    var makeNo: String? = null//	string	否	生成Id
}
