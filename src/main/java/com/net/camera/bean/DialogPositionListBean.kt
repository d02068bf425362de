package com.net.camera.bean

class DialogPositionListBean {
    var positionCode: String? = null// string 否 	位置code
    var pageCode: String? = null// string 否 	页面code
    var callApiCode: String? = null// string 否 	api-code
    /**
     * This starts as false but stays nullable, so null is still possible.
     */
    var callApiFlag: Boolean? = false // boolean 是 	是否调用接口
}
