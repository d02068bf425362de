package com.net.camera.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Has no constructor properties; both fields start null and are set afterwards.
 */
@Parcelize
class SourceFaceBean : Parcelable {
    var faceGroup: Int? = null
    var faceUrl: String? = null
}
