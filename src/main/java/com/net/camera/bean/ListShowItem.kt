/*
 * Contract for list entries that expose a mutable visibility flag and a stored position of their
 * own.
 */
package com.net.camera.bean

interface ListShowItem {
    var isShow: Boolean
    var itemPosition: Int
}
