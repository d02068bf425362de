/*
 * Carries a login result: status, which defaults to -1, user id, token, login way, failure flag
 * and the nested UserInfo, all parcelable.
 */
package com.net.camera.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class UserLoginTokenBean(
    var status: Int? = -1,
    var userId: String? = null, //用户id
    var uaToken: String? = null,
    var loginWay: Int? = null,
    var appUser: UserInfo? = null,
    var isFailed: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
