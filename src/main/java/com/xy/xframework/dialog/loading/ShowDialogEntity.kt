package com.xy.xframework.dialog.loading

import android.content.DialogInterface

/**
 * 主要用于对 一些Dialog 进行属性设置
 * */
data class ShowDialogEntity(
    var title: String? = null,
    var isCancelable: Boolean,
    var isCancelOutside: Boolean,
    var onCancelListener: DialogInterface.OnCancelListener?
)
