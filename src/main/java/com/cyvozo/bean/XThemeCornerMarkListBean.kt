/*
 * Corner mark config that holds both a single mark and a list of marks, plus the key for the local
 * record.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

/**
 * 金刚位角标配置：keyword 为本地记录已点击角标的键
 */
@Keep
class XThemeCornerMarkListBean {
    var keyword: String? = null
    var kkCornerResourceVo: XThemeCornerMarkBean? = null
    var kkCornerResourceVoList: List<XThemeCornerMarkBean>? = null
}
