/*
 * Serializable holder; faceLocalId defaults to 0, the others to null.
 */
package com.net.camera.bean

import java.io.Serializable

class AiReplaceItemDto :Serializable{

    /**脸模添加的id*/
    var faceLocalId: Long = 0

    var sourceResourceUrl: String? = null

    var targetResourceId: Int? = null

}
