/*
 * Holds cancellation fields, each a nullable string with no parsing or validation.
 */
package com.net.camera.bean

class CancelBean {
    var delayDay: String? = null
    var cancelTime: String? = null
    var message: String? = null
    var loginFlag: String? = null
    var cancelFlag: String? = null
    var status: String? = null
}
