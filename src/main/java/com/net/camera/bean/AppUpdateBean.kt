/*
 * Parcelable record whose constructor properties all default to null, so any subset can be passed
 * by name; @Parcelize generates the parceling from them.
 */
package com.net.camera.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class AppUpdateBean(


  var id: Int? = null,

  var upgradeContent: String? = null,

  var upgradeFileUrl: String? = null,

  var upgradeMode: Int? = null,

  var popupFrequency: Int? = null,

  var totalPopupNums: Int? = null,

  var upgradeTitle:String? =null,

  var upgradePopupFlag:Int? = null,

  var userPageUpgradeTipsFlag: Int? = null

) :Parcelable
