package com.net.camera.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.io.File

@Entity(tableName = "user_local_face", )
@TypeConverters(
    LocalTypeConverter::class
)
class LocalUserFaceEntity {
    @PrimaryKey(autoGenerate = true)
    var faceLocalId: Long = 0
    var srcFileMd5 = ""
    var faceRemoteUrl = ""
    var faceRemotePath = ""
    var faceLocalPath = ""
    /**
     * Stored as a single column through LocalTypeConverter.
     */
    var processResult: HashMap<String, String> = hashMapOf()
    var entityType = 0
    var valueType = 0
    var updateTimeMillis: Long = 0L
    var extraInfo: String? = null

    /** Prefers a readable local file, otherwise the remote URL. */
    fun getFaceUrl(): String {
        if (faceLocalPath.isNotBlank()) {
            val local = File(faceLocalPath)
            // A path that names a directory or an unreadable file falls through to the remote URL.
            if (local.isFile && local.exists() && local.canRead()) {
                return faceLocalPath
            }
        }
        return faceRemoteUrl
    }
}
