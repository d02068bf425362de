package com.net.camera.bean

import java.io.Serializable

class FaceReplaceCheckBean : Serializable {

    /**
     * A default of 0 reads as failure here, and feeType 0 reads as free. popFlag starts at 1,
     * which means the popup is shown.
     */
    var successFlag: Int = 0 // int 否 	成功标记 1成功 0失败
    var popFlag: Int? = 1 //弹窗标识 1/0  1 弹窗 0不弹窗
    var feeType: Int = 0 // int 否 	收费类型：0：免费 1：会员免费 2：会员付费 3：分答质检 4：限免
    var payPopDialog: OperationCustomData? = null //	object	是	TDM相关字段
    var payPopFlag: Int? = 0
    var makeConfigList: List<ProgressConfigBean>? = null//object	是	结果图进度条类型配置（可能为空）
    var artMakeCheckItemVoList: List<AIMarkVipCheckBean>? = null//	object	是	检测项目提示列表
}
