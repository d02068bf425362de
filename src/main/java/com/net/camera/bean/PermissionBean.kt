/*
 * Holds permission prompt texts. againContent defaults to an empty list, while the other fields
 * are nullable and start null.
 */
package com.net.camera.bean

import java.util.ArrayList

// 权限文案
class PermissionBean {
    var permission: String? = null
    var content: List<String>? = null
    var requireContent: String? = null
    var againTitle: String? = null
    var againContent: List<String> = ArrayList()
    var requireTitle: String? = null
}
