/*
 * Holds two nullable strings, each null until assigned.
 */
package com.net.camera.bean

class AboutUsBean {
    var name: String? = null
    var agreementUrl: String? = null
}
