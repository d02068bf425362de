/*
 * Parcelable holder of three optional art identifiers, each defaulting to null.
 */
package com.net.camera.ui.dialog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class TrackEventParams(

    var artDataId: String? = null,

    var artItemId: String? = null,

    var artType: String? = null
) : Parcelable
