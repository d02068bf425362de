package com.net.camera.ui.backdrop

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.camera.bean.BackdropListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.net.camera.host.AppHost
import java.io.File

/**
 * The backdrop merge against the stub server: the picked photo is uploaded, merged onto the
 * backdrop and comes back as a sticker; a paid template stays locked for a user who isn't VIP.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoshopMargeActivityTest {
    private val server = AppHost.server
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun awaitMain(ms: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the page as the detail page does after the album: template 201 ("Street", free) of category 31. */
    private fun launch(): PhotoshopMargeActivity {
        val photo = File(context.cacheDir, "me.png")
        photo.outputStream().use {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val intent = Intent(context, PhotoshopMargeActivity::class.java)
            .putExtra("mImageArtDataId", "201")
            .putExtra("mTabCategoryId", "31")
            .putExtra("titleBarText", "Street")
            .putExtra("userUploadImagePath", photo.path)
        return Robolectric.buildActivity(PhotoshopMargeActivity::class.java, intent).setup().get()
    }

    @Test
    fun uploadedPhotoComesBackAsStickerOnTheBackdrop() {
        val activity = launch()
        val stage = activity.binding.stickerMain
        awaitMain { stage.stickerCount > 0 }
        assertEquals(1, stage.stickerCount)
        // The stub server paints the merge on the template's colour (33aa66) around the photo.
        val merged = (stage.currentSticker!!.drawable as BitmapDrawable).bitmap
        assertEquals(0x33aa66, merged.getPixel(1, 1) and 0xffffff)
        val centre = merged.getPixel(merged.width / 2, merged.height / 2) // the photo, red (a JPEG after the upload's compression)
        assertTrue(Color.red(centre) > 240 && Color.green(centre) < 16 && Color.blue(centre) < 16)
    }

    @Test
    fun paidTemplateStaysLockedForUserWithoutVip() {
        val activity = launch()
        @Suppress("UNCHECKED_CAST")
        val adapter = activity.binding.imageList.adapter as BaseQuickAdapter<BackdropListBean, *>
        awaitMain { adapter.data.any { it.artDataId.toString() == "202" } }
        val position = adapter.data.indexOfFirst { it.artDataId.toString() == "202" }
        activity.binding.imageList.scrollToPosition(position)
        awaitMain { activity.binding.imageList.findViewHolderForAdapterPosition(position) != null }
        activity.binding.imageList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Template 202 takes an ad or VIP: the check answers "locked" and the unlock ways are offered.
        awaitMain(5_000) { AppHost.texts(activity).contains("Join VIP") }

        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("Watch a video to unlock", "Join VIP")))
        assertEquals("201", activity.mImageArtDataId)
    }
}
