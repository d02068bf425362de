/*
 * Page and position codes that place an operation dialog.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

/**
 * 弹窗位置配置
 */
@Keep
class XThemeOperationConfigBean {
    var pageCode: String? = null
    var positionCode: String? = null
}
