/*
 * Holds one nullable makeNo string, null until set.
 */
package com.net.camera.bean

class AIMarkingBean {
    var makeNo: String? = null
}
