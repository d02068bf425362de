/*
 * Response of a protocol call, carrying a message and the next protocol URL.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

/**
 * 协议接口返回：message 提示，protocolUrl 为下一步协议
 */
@Keep
class XThemeOperationProtocolBean {
    var message: String? = null
    var protocolUrl: String? = null
}
