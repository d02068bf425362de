/*
 * One content block of an operation dialog: an image with its own protocol, plus three button
 * groups.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

/**
 * 运营弹窗模块：图片、文本与按钮，各自的协议、协议后处理标记（protocolAfterMark）及后续协议
 */
@Keep
class XThemeOperationCommonBean {
    var imageUrl: String? = null
    var textTitle: String? = null
    var textContent: String? = null
    var protocolLoginFlag: String? = null
    var protocolUrl: String? = null
    var protocolAfterMark: Int? = null
    var afterProtocolUrl: String? = null

    /**
     * Each button group repeats the same trio of protocol URL, after-mark and follow-up protocol
     * URL; the three groups differ only in their name suffix.
     */
    var btnImageUrl: String? = null
    var btnProtocolUrl: String? = null
    var btnProtocolAfterMark: Int? = null
    var btnAfterProtocolUrl: String? = null

    var btnImage1Url: String? = null
    var btnProtocol1Url: String? = null
    var btn1protocolAfterMark: Int? = null
    var btn1AfterProtocolUrl: String? = null

    var btnImage2Url: String? = null
    var btnProtocol2Url: String? = null
    var btn2protocolAfterMark: Int? = null
    var btn2AfterProtocolUrl: String? = null
}
