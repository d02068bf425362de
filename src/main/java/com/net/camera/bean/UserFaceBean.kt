/*
 * Pairs a local face entity with a selection flag that starts false.
 */
package com.net.camera.bean

import com.net.camera.room.entity.LocalUserFaceEntity
import java.io.Serializable

class UserFaceBean : Serializable {


    var mlfb: LocalUserFaceEntity? = null
    var mSelected: Boolean = false
}
