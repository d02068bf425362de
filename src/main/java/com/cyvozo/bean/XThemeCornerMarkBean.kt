package com.cyvozo.bean

import androidx.annotation.Keep

/**
 * 角标：type 1 无，2 文字，3 数字，4 图片（mark 为图片地址）；permanent 为 "0" 时点击后不再展示
 */
@Keep
class XThemeCornerMarkBean {
    var id: String? = null
    var type: String? = null
    var mark: String? = null
    var permanent: String? = null
}
