/*
 * Mutable holder for one nested entry, where every field is nullable except originalImage.
 */
package com.net.camera.bean

/**
 * 导入的bean
 */
class IntroduceItemBean {
    var artFuncConfigId:Long?=null
    var createTime:String?=null
    var id:Long?=null
    var itemImg:String?=null
    var itemName:String?=null
    /**
     * Only non-null field; it stays false unless set.
     */
    var originalImage = false
    var remark:String?=null
    var sort:String?=null
    var thirdParam:String?=null
    var updateTime:String?=null

}
