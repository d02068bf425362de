/*
 * Plain agreement config bean; type decides whether url is an H5 address or a route.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

/**
 * 协议配置：type "1" h5地址，"2" 路由，"3" 路由 + h5RawUrl
 */
@Keep
class XThemeAgreement {
    var code: String? = null
    var name: String? = null
    var type: String? = null
    var url: String? = null
    var h5RawUrl: String? = null
}
