/*
 * Records, for each page code, whether scrolling is enabled. Both fields are required.
 */
package com.net.camera.bean

data class PageScrollBean(
    //页面名称
    var pageCode:String,
    //是否开启滑动
    var isScroll:Boolean
)
