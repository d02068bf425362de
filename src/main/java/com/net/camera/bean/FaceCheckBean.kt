/*
 * Serializable result holding an error message and a result image URL.
 */
package com.net.camera.bean

import java.io.Serializable

class FaceCheckBean : Serializable {
    var errorMsg: String? = null
    var resultUrl: String? = null//	string	否	换脸后结果图
}
