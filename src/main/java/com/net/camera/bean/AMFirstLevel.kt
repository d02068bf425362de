package com.net.camera.bean

/**
 * Page and item codes default to empty strings, while the password, attributes and art fields
 * default to null.
 */
data class AMFirstLevel(
    var page: String = "",//string 非必填 页面名称
    var page_code: String = "",//string 非必填 页面 code
    var page_password: String? = null,//string 非必填 页面密码
    var item_code: String = "",//string 非必填 项目 code
    var item_attr: AMSecondLevel? = null,//非必填 项目属性
    var art_type: String? = null,//作品类型
    var art_data_id: String? = null,//作品ID
    var art_item_name: String? = null,//作品项目名称
    var art_item_id: String? = null,//作品项目ID
)
