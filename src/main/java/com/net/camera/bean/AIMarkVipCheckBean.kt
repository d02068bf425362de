/*
 * Three nullable strings, parcelable through @Parcelize and also Java-serializable.
 */
package com.net.camera.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Parcelize
class AIMarkVipCheckBean(
    var name: String? = null,
    var type: String? = null,
    var chooseFlag: String? = null
) : Parcelable, Serializable
