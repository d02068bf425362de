/*
 * Describes one user-center entry with an icon, a code, text, an arrow flag and a route; every
 * field starts null.
 */
package com.net.camera.bean

class UserCenterFuncBean {
    var iconUrl: String? = null //    icon图标地址
    var itemCode: String? = null //    功能code
    var itemContent: String? = null //    功能介绍文字之类
    var itemName: String? = null //    功能名称
    var itemRightName: String? = null //    右侧功能介绍文字之类
    var rightArrowFlag: Int? = null //    是否显示右侧箭头
    var routerLink: String? = null //    路由路径
}
