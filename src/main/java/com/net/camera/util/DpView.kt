/*
 * Mutable holder pairing a view with optional margins and size, each null until set.
 */
package com.net.camera.util

import android.view.View

class DpView {
    var view: View? = null
    var topMargin: Int? = null
    var leftMargin: Int? = null
    var rightMargin: Int? = null
    var bottomMargin: Int? = null
    var width: Int? = null
    var height: Int? = null
}
