/*
 * Serializable item with template and item images, display text and two boolean flags defaulting
 * to false.
 */
package com.net.camera.bean

import java.io.Serializable

class HairDataBeanGList : Serializable {
    /**
     * Starts false, so a new item is unselected.
     */
    var mSelected: Boolean = false
    var adFlag: Int? = null
    var artFuncConfigId: String? = null
    var artType: String? = null
    var id: Int? = null
    var itemImg: String? = null
    var itemName: String? = null
    var remark: String? = null
    var templateImg: String? = null
    var thirdParam: String? = null
    var origin: Boolean = false
}
