package com.xy.xframework.web

import com.xy.xframework.command.SingleLiveEvent

/**
 * H5 要求网页容器做的界面变化
 */
class WebViewUIChangeEvent {
    /** 重新加载, 值为新地址, null 时刷新当前页 */
    val reloadH5Event = SingleLiveEvent<String?>()

    val goBackEvent = SingleLiveEvent<Boolean?>()

    /** 1 为拦截返回键 */
    val interceptBackEvent = SingleLiveEvent<Int?>()

    val closeWeb = SingleLiveEvent<Boolean?>()

    /** 打开二级页面: url 与 title */
    val secondaryPage = SingleLiveEvent<Map<String, String>?>()
}
