/*
 * Serializable category entry with an icon, id, title and a selection flag.
 */
package com.net.camera.bean

import java.io.Serializable

class HairDataBeanCList : Serializable {
    var mSelected: Boolean = false
    var iconUrl: String? = null
    var id: String? = null
    var title: String? = null
}
