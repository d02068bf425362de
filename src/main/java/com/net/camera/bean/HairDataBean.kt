/*
 * Serializable hair data holding a category list and a map of HairDataBeanGList groups.
 */
package com.net.camera.bean

import java.io.Serializable

class HairDataBean : Serializable {
    var adFlag: Int? = null
    var artType: String? = null
    var categoryConfigGroupMap: HashMap<String, List<HairDataBeanGList>>? = null
    var categoryList: List<HairDataBeanCList>? = null
}
