package com.net.camera.ui.func

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.net.camera.manager.DataStoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.net.camera.host.AppHost
import java.io.File

/**
 * AI photo production against the stub server: the effects of the function are listed after the
 * original, and a paid effect for a user who isn't VIP is checked (the photo is uploaded and passes
 * the face check) but not made.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiPhotoProductionActivityTest {
    private val server = AppHost.server
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        DataStoreManager.customDomain = server.baseUrl()
    }

    @After
    fun tearDown() {
        DataStoreManager.customDomain = ""
    }

    private fun awaitMain(ms: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the page as the photo-fix page does after the album, for the "older you" function (artFunType 20). */
    private fun launch(): AiPhotoProductionActivity {
        val photo = File(context.cacheDir, "face.png")
        photo.outputStream().use {
            Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(230, 190, 160)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val intent = Intent(context, AiPhotoProductionActivity::class.java)
            .putExtra("mFunctionType", "oldAge")
            .putExtra("mArtFunType", "20")
            .putExtra("titleBarText", "老年的你")
            .putExtra("mainImageUri", photo.path)
        return Robolectric.buildActivity(AiPhotoProductionActivity::class.java, intent).setup().get()
    }

    @Test
    fun paidEffectIsCheckedButNotMadeForUserWithoutVip() {
        val activity = launch()
        val adapter = activity.mAdapter!!
        awaitMain { adapter.data.size == 3 }
        assertEquals(listOf("原图", "Older", "Younger"), adapter.data.map { it.itemName })

        val list = activity.binding.g
        awaitMain { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        awaitMain { activity.mCheckResultUrl != null }
        awaitMain(3_000) { false }

        assertNotNull(activity.mCheckResultUrl) // uploaded
        assertNull(activity.hasFace) // the face check passed
        assertEquals("Older", activity.mItemSelectedName)
        // The make check answers "locked" (feeFlag 1, no VIP, no reward): nothing is made.
        assertFalse(activity.clickFunctionItem)
        assertNull(activity.viewModel.mAiMarkResultBean.value)
    }
}
