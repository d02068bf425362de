/*
 * Groups one current backdrop entry with nullable lists of preceding and following entries.
 */
package com.net.camera.bean

class BackdropSourceDataBean {
    var currentSourceBean: BackdropListBean? = null
    var preSourceBeans: MutableList<BackdropListBean>? = null
    var nextSourceBeans: MutableList<BackdropListBean>? = null
}
