/*
 * Holds four nullable strings, each null until assigned, with no logic.
 */
package com.net.camera.bean

class Agreement {
    var type: String? = null
    var code: String? = null
    var h5RawUrl: String? = null
    var url: String? = null
}
