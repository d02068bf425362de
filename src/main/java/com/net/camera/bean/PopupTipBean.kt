/*
 * Holds popup tip texts. @Parcelize generates the Parcelable code for the three constructor
 * properties.
 */
package com.net.camera.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class PopupTipBean(
    var title: String? = null,
    var content: String? = null,
    var heightTip: String? = null
) : Parcelable
