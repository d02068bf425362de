/*
 * Parcelable pair of a registration time, which defaults to zero, and an optional user.
 */
package com.net.camera.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class StartUpBean : Parcelable {
    var registerTime: Long = 0
    var user: UserInfo? = null
}
