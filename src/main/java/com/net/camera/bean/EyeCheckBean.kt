/*
 * Serializable pair of an eye position and a local file path.
 */
package com.net.camera.bean

import java.io.Serializable

class EyeCheckBean : Serializable {
    var eyePosition: String? = null
    var localFilePath: String? = null
}
