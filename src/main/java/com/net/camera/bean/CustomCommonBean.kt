package com.net.camera.bean

/**
 * This class has three icon-and-link slots and one icon placed outside the text. Every field is
 * nullable.
 */
class CustomCommonBean {
    var textTitle: String? = null//	否	配置图标之外的文案标题
    var textContent: String? = null//	否	配置图标之外的文案内容
    var btnImageUrl: String? = null//	否	图标1
    var btnProtocolUrl: String? = null//	否	协议1链接
    var btnAfterProtocolUrl: String? = null//	否	图片1下配置的文案
    var btnProtocolAfterMark: Int? = null//	否	协议1链接后面作用面标识（-1代表无，0代表，1代表聊天订单）

    /**
     * Slots 1 and 2 repeat the first slot's four fields. Note the lowercase "protocol" in the btn1
     * and btn2 mark names.
     */
    var btnImage1Url: String? = null
    var btnProtocol1Url: String? = null
    var btn1AfterProtocolUrl: String? = null
    var btn1protocolAfterMark: Int? = null

    var btnImage2Url: String? = null
    var btnProtocol2Url: String? = null
    var btn2AfterProtocolUrl: String? = null
    var btn2protocolAfterMark: Int? = null

    var imageUrl: String? = null//	否	配置在文案之外的图标
    var protocolUrl: String? = null//	否	配置在文案之外的协议1链接
    var afterProtocolUrl: String? = null//	否	协议链接后配置的文案
    var protocolAfterMark: Int? = null//	否	协议1链接后面作用面标识（-1代表无，0代表，1代表分答，2代表，3代表圈子）
    var protocolLoginFlag: String? = null//	否	协议中是否携带token
}
