/*
 * Carries the result of a protocol-agreement check. All five fields are nullable and start null.
 */
package com.net.camera.bean

//校验同意协议
class OperationProtocolBean {
    var code: Int? = null
    var message: String? = null
    var protocolUrl: String? = null
    var canRefreshData: Boolean? = null
    var protocolAfterMark: Int? = null
}
