package com.net.camera.bean

/**
 * 变换画面数据类
 */
class SourceDataBean {
    //前一部分
    var preSourceBeans: List<SourceBean>? = null

    //当前变换画面
    var currentSourceBean: SourceBean? = null

    //后一部分
    var nextSourceBeans: List<SourceBean>? = null
}
