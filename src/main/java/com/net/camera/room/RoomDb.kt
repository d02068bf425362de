/*
 * Lazily exposes the face DAO of the shared Room database, built on first access from the
 * application instance.
 */
package com.net.camera.room

import com.net.camera.MyApplication
import com.net.camera.room.dao.UserLocalFaceDao

object RoomDb {

    val mUlfDao: UserLocalFaceDao by lazy {
        ZjRoomDatabase.getDatabase(MyApplication.instance)
            .userLocalFaceDao
    }
}
