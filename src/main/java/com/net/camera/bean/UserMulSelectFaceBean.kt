/*
 * Marks one local face entity, with its background URL, as selected or not; serializing it also
 * needs LocalUserFaceEntity to be Serializable.
 */
package com.net.camera.bean

import com.net.camera.room.entity.LocalUserFaceEntity
import java.io.Serializable

class UserMulSelectFaceBean : Serializable{
    var mSelected: Boolean = false
    var bgFaceUrl:String?=null
    var  mLuf: LocalUserFaceEntity? = null
}
