/*
 * Multi-image dialog data: a background image and a list of content blocks.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

/**
 * 多图弹窗：背景图与图片列表
 */
@Keep
class XThemeOperationImageListBean {
    var bgImage: String? = null
    var list: MutableList<XThemeOperationCommonBean>? = null
}
