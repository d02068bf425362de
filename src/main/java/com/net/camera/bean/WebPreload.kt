package com.net.camera.bean

/**
 * @Description 网络url配置
 */
class WebPreload {
    var url: String? = null//h5 路径
    /**
     * A new instance always starts as not yet loaded.
     */
    var isLoaded = false;//是否加载过页面 true.是 false.否
    var delayTime: Int = 5 //delay 时间
}
