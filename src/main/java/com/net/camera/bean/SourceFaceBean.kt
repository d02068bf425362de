package com.net.camera.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Both fields start null and are set afterwards; as constructor properties they are parcelled.
 */
@Parcelize
class SourceFaceBean(
    var faceGroup: Int? = null,
    var faceUrl: String? = null
) : Parcelable
