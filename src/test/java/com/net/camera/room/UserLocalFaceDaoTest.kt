/*
 * Stores saved-face rows through userLocalFaceDao in a fresh in-memory ZjRoomDatabase, then reads
 * them back by MD5 and as a list, deletes one and updates it; runBlocking drives the DAO's calls.
 */
package com.net.camera.room

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.net.camera.room.entity.LocalUserFaceEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The saved faces of the face-selection dialogs: stored, found by MD5, listed newest first, deleted. */
@RunWith(RobolectricTestRunner::class)
class UserLocalFaceDaoTest {
    private lateinit var db: ZjRoomDatabase

    @Before
    fun setUp() {
        // Rebuilt before each test, so no rows carry over; main-thread queries are allowed because
        // the DAO is called from the test's own thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ZjRoomDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    private fun face(md5: String, time: Long) = LocalUserFaceEntity().apply {
        srcFileMd5 = md5
        faceRemoteUrl = "http://127.0.0.1/$md5.jpg"
        // The faceId is "AAA" for "aaa", so reading it back checks the stored map.
        processResult = hashMapOf("faceId" to md5.uppercase())
        updateTimeMillis = time
    }

    @Test
    fun savedFacesRoundTrip() = runBlocking {
        val dao = db.userLocalFaceDao
        dao.insert(face("aaa", 1))
        dao.insert(face("bbb", 2))

        val found = dao.getEntityByFileMd5("aaa")!!
        assertEquals("AAA", found.processResult["faceId"])
        // Newest first: "bbb" has updateTimeMillis 2 and "aaa" 1, the reverse of insert order.
        assertEquals(listOf("bbb", "aaa"), dao.getEntities()!!.map { it.srcFileMd5 })

        assertEquals(1, dao.delete(found))
        assertNull(dao.getEntityByFileMd5("aaa"))
        // The row is gone, so the update changes 0 rows.
        assertEquals(0, dao.update(found))
    }
}
