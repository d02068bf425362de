/*
 * Declares the queries and writes on the user_local_face table; only getEntities suspends, so the
 * other calls must run off the main thread because the database builder does not allow main-thread
 * queries.
 */
package com.net.camera.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.net.camera.room.entity.LocalUserFaceEntity

@Dao
interface UserLocalFaceDao {
    /**
     * Rows come back sorted by faceLocalId ascending, not in the order of faceIds, and ids not in
     * the table are left out.
     */
    @Query("SELECT * FROM user_local_face where faceLocalId in (:faceIds) order by faceLocalId")
    fun getEntityByFileIds(faceIds: List<Long>): List<LocalUserFaceEntity>?

    @Query("SELECT * FROM user_local_face where srcFileMd5=:fileMd5")
    fun getEntityByFileMd5(fileMd5: String): LocalUserFaceEntity?

    @Query("SELECT * FROM user_local_face order by updateTimeMillis desc")
    suspend fun getEntities(): List<LocalUserFaceEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: LocalUserFaceEntity)

    /**
     * Matches by primary key and returns the count of changed rows, 0 when faceLocalId is not
     * stored.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(info: LocalUserFaceEntity): Int

    @Delete
    fun delete(info: LocalUserFaceEntity): Int
}
