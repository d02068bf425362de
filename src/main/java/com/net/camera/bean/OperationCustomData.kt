package com.net.camera.bean

/**
 * 自定义运营位
 */
class OperationCustomData(
    var dialogLevel: Int? = Int.MAX_VALUE - 7000, //优先级
    var positionCode: String? = null, //运营位code
    var dialogList: List<OperationCustomBean>? = null,
    var dialogPositionConfig: OperationDialogPositionBean? = null
)
