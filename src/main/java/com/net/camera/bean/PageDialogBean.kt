/*
 * Wraps a page's list of dialog positions, which is nullable and starts null.
 */
package com.net.camera.bean

class PageDialogBean {
    var dialogPositionList: List<DialogPositionListBean>? = null
}
