/*
 * Holds a nullable status code and result URL, both null by default.
 */
package com.net.camera.bean

class AIMarkResultBean {
    var status: Int? = null
    var resultUrl: String? = null
}
