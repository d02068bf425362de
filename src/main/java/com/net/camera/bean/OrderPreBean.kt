package com.net.camera.bean

//订单页校验接口的bean
class OrderPreBean {
    //附加信息
    var extra: String? = null

    //需要购买的商品数
    var quantity: String? = null
}
