/*
 * Wraps a nullable, mutable list of backdrop entries, with no other state.
 */
package com.net.camera.bean

class BackdropSourceListBean {
    var list: MutableList<BackdropListBean>? = null
}
