package com.net.camera.bean

/**
 * Both fields are nullable, so a button may lack text or a link.
 */
class DialogBtnBean {
    var text: String? = null//string	否	按钮文案内容
    var link: String? = null//string	否	按钮跳转链接
}
