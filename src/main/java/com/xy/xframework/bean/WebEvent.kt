/*
 * Mutable holder of a FragmentActivity plus the mData and mEventId strings, all nullable.
 */
package com.xy.xframework.bean

import androidx.fragment.app.FragmentActivity

class WebEvent {
    var webActivity: FragmentActivity? = null
    var mData: String? = null
    var mEventId: String? = null
}
