/*
 * Holds two nullable strings, each null until explicitly assigned.
 */
package com.net.camera.bean

class BackdropCheckBean {
    var makeNo: String? = null
    var imageUrl: String? = null

}
