package com.net.camera.ui.backdrop

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.camera.bean.BackdropListBean
import com.zalrotia.artcamera.R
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
import java.time.Duration

/**
 * The backdrop merge against the stub server: the picked photo is uploaded, merged onto the
 * backdrop and comes back as a sticker; a paid template stays locked for a user who isn't VIP;
 * the template's detail page shows it and its "make" opens the album.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoshopMargeActivityTest {
    private val server = AppHost.server
    private val context = ApplicationProvider.getApplicationContext<Context>()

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
        AppHost.awaitMain{ stage.stickerCount > 0 }
        assertEquals(1, stage.stickerCount)
        assertTrue(stage.height > activity.binding.imageList.height) // the editing area takes the page's room
        // a dark page, as its status bar, under the white selected backdrop tab
        assertEquals(activity.window.statusBarColor, (activity.binding.root.background as ColorDrawable).color)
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
        AppHost.awaitMain{ adapter.data.any { it.artDataId.toString() == "202" } }
        val position = adapter.data.indexOfFirst { it.artDataId.toString() == "202" }
        activity.binding.imageList.scrollToPosition(position)
        AppHost.awaitMain{ activity.binding.imageList.findViewHolderForAdapterPosition(position) != null }
        activity.binding.imageList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Template 202 takes an ad or VIP: the check answers "locked" and the unlock ways are offered.
        AppHost.awaitMain(5_000) { AppHost.texts(activity).contains("Join VIP") }

        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("Watch a video to unlock", "Join VIP")))
        assertEquals("201", activity.mImageArtDataId)
    }

    /** The colours of the template covers on show (their centre pixel). */
    private fun coverColours(view: View): List<Int> = when {
        view is ImageView && view.id == R.id.imgCoverMain && view.drawable != null -> {
            val shown = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
            view.drawable.setBounds(0, 0, 8, 8)
            view.drawable.draw(Canvas(shown))
            listOf(shown.getPixel(4, 4) and 0xffffff)
        }
        view is ViewGroup -> (0 until view.childCount).flatMap { coverColours(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun detailShowsTheTemplateAndMakeOpensTheAlbum() {
        // A new process: no pages of an earlier test in the app's page stack.
        AppHost.newProcess()
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // As the router opens it from a template in the list.
        val intent = Intent(context, BackdropSourceDetailActivity::class.java).putExtra("mBackdropDataId", "201")
        val detail = Robolectric.buildActivity(BackdropSourceDetailActivity::class.java, intent).setup().get()
        AppHost.awaitMain{ 0x33aa66 in coverColours(detail.window.decorView) }
        assertTrue(0x33aa66 in coverColours(detail.window.decorView))

        // "Make": template 201 is free, so the check lets the album open to pick the photo.
        detail.findViewById<View>(R.id.tvReplace).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(detail).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(shadowOf(detail).peekNextStartedActivity()!!.component!!.className.contains("PictureSelector"))
    }
}
