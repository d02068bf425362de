/*
 * Lists images and web links to preload. delayLoadTime defaults to 5.
 */
package com.net.camera.bean

class PreloadResourcesBean {
    //预加载图片列表
    var preloadImgList: List<String>? = null
    //网页链接列表
    var webUrlList: List<String>? = null
    //延迟加载时间
    var delayLoadTime: Int? = 5
}
