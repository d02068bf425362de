/*
 * Declares the Room database holding the one face table and hands out a single process-wide
 * instance through a locked lazy getter.
 */
package com.net.camera.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.net.camera.room.dao.UserLocalFaceDao
import com.net.camera.room.entity.LocalUserFaceEntity
import kotlin.jvm.JvmStatic

@Database(entities = [LocalUserFaceEntity::class], exportSchema = true, version = 1)
abstract class ZjRoomDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var INSTANCE: ZjRoomDatabase? = null

        @JvmStatic
        fun getDatabase(context: Context): ZjRoomDatabase {
            // Returns the cached instance when set; otherwise builds it under the companion's
            // lock, passing the application context so no shorter-lived context is held.
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    ZjRoomDatabase::class.java,
                    "user_database"
                )
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }

    /**
     * Room generates the implementation behind this accessor.
     */
    abstract val userLocalFaceDao: UserLocalFaceDao
}
