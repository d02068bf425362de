/*
 * Holds one popup position's configuration as a mutable bean. Every field starts null, so
 * popupMaxNum may stay unset.
 */
package com.net.camera.bean

class OperationDialogPositionBean {
    var id: Int? = null
    var pageCode: String? = null
    var pageName: String? = null
    var paramKeys: String? = null
    var paramRemark: String? = null
    var popupMaxNum: Int? = null
    var positionCode: String? = null
    var positionName: String? = null
    var remark: String? = null
}
