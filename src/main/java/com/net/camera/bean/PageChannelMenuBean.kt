/*
 * Describes one channel menu entry: its function type, page code, name, sort number and corner
 * mark.
 */
package com.net.camera.bean

class PageChannelMenuBean {
    var funType: Int? = null
    var pageCode: String? = null   //页面code
    var name: String? = null
    var sortNo: Int? = null
    var kkAngleContentVo: CornerMarkBean? = null   //角标
}
