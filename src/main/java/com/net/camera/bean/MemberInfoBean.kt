package com.net.camera.bean

class MemberInfoBean {
    /**
     * Every field is nullable and starts null, so callers must cope with missing text, colours and
     * links.
     */
    var memberType :Int? = null  // 会员类型
    var bgImgUrl :String? = null  // 背景图
    var bgLinkUrl :String? = null  // 背景图链接
    var buttonText :String? = null  // 开通按钮文案
    var buttonTextColor :String? = null  // 开通按钮文案颜色
    var describeText :String? = null  // 限时优惠文案
    var expiryDateText :String? = null  // 到期时间文案
    var nameImgUrl :String? = null  // 会员图标
    var textColor :String? = null  // 到期时间文案颜色
    var buttonBubbleText :String? = null  // 气泡文案
    var buttonImgUrl :String? = null  // 开通按钮图片Url
    var buttonLinkUrl :String? = null  // 开通按钮链接
}
