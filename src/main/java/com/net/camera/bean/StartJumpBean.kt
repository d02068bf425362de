/*
 * Holds a jump link, its frequency and lists of preload URLs; every field may be null.
 */
package com.net.camera.bean

class StartJumpBean {
    var frequency: Int? = null
    var id: String? = null
    var linkUrl: String? = null
    var preloadImgUrl: List<String>? = null
    var preloadVideoUrl: List<String>? = null
}
