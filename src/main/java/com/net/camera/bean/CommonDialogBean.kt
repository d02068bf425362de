/*
 * Holds a dialog's title, content and two buttons.
 */
package com.net.camera.bean

class CommonDialogBean {
    var title:String ?= null
    var content:String ?= null
    var btnLeft:DialogBtnBean?= null
    var btnRight:DialogBtnBean?= null
}
