/*
 * Holds a user's account record (identity, token, guest and member flags, coin and cash totals
 * kept as strings, and timestamps) with every field nullable and defaulted, so any subset can be
 * built. It is parcelable through @Parcelize, extends BaseObservable for data binding, and is
 * nested inside UserLoginTokenBean.
 */
package com.net.camera.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class UserInfo(
    var id: Long? = 0,
    var userName: String? = null,
    var uaToken: String? = null,

    //原来的登录字段参数
    var loginType: Int? = 0,
    var status: Int? = 0, //状态
    var remark: String? = null,
    var channel: String? = null,

    var phone: String? = null,

    var memberFlag: Int? = 0, //会员标识

    var guestUniqueId: String? = null, //游客唯一标识
    var guestFlag: String? = null, //游客标识

    var userUniqueId: String? = null, //游客改绑用户后唯一标识

    var coinTotal //金币
            : String? = null,
    var cashTotal //现金
            : String? = null,
    var deviceId //设备id
            : String? = null,
    var headerImage //头像
            : String? = null,
    var createTime //创建时间
            : String? = null,
    var loginTime //登录时间
            : String? = null,
    var newUserFlag:Int?=0 //是否是新用户
) : BaseObservable(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

}
