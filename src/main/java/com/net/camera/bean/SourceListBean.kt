/*
 * Holds one page of records. pageNum defaults to 1 and noMoreList defaults to false.
 */
package com.net.camera.bean

class SourceListBean {
    //素材列表
    var records: List<SourceBean>? = null

    //是否无更多数据
    var noMoreList:Boolean = false

    //当前页，默认为1
    var pageNum: Int = 1
}
