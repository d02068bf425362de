package com.net.camera.ui.func

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.net.camera.bean.HairDataBeanCList
import com.net.camera.bean.HairDataBeanGList
import com.net.camera.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The hair page from a face photo: the photo is uploaded, its eye points fetched, and the tapped style is laid on
 * the face by those points; a style that takes an ad or VIP stays locked for a user who isn't VIP; a photo with no
 * face is refused. The intro page's pictures scroll while they are shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiHairProActivityTest {
    private val server = AppHost.server
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A 300x400 photo: a face (two dark eyes on skin), or one plain colour. */
    private fun photo(face: Boolean): File {
        val bmp = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(0xffe8b890.toInt()) }
        if (face) for (dx in -6..6) for (dy in -4..4) {
            bmp.setPixel(105 + dx, 160 + dy, Color.BLACK)
            bmp.setPixel(195 + dx, 160 + dy, Color.BLACK)
        }
        return File(context.cacheDir, if (face) "face.png" else "plain.png").also { f ->
            f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Opens the page as the intro page does after the album, with the photo's path. */
    private fun open(photo: File): AiHairProActivity {
        // A new process: no pages of an earlier test in the app's page stack (dialogs show on its top page).
        AppHost.newProcess()
        val intent = Intent(context, AiHairProActivity::class.java).putExtra("localFilePath", photo.path)
        return Robolectric.buildActivity(AiHairProActivity::class.java, intent).setup().get()
    }

    private fun openWithFace(): AiHairProActivity = open(photo(true)).also { activity ->
        AppHost.awaitMain{ activity.binding.hrv.mImageViewA.drawable != null && (activity.binding.rcvHairs.adapter?.itemCount ?: 0) > 0 }
    }

    private fun tapHair(activity: AiHairProActivity, position: Int) {
        val list: RecyclerView = activity.binding.rcvHairs
        AppHost.awaitMain{ list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun hairItems(activity: AiHairProActivity) =
        (activity.binding.rcvHairs.adapter as TabItemAdapter).data.map { it as HairDataBeanGList }

    @Test
    fun faceLaidUnderTheTappedHairstyleByItsEyes() {
        val activity = openWithFace()
        val tabs = (activity.binding.rcvTabs.adapter as TabItemAdapter).data.map { (it as HairDataBeanCList).title }
        assertEquals(listOf("Short", "Long"), tabs)
        // a dark page under the white style names and selected tab
        assertEquals(Color.parseColor("#171717"), (activity.binding.root.background as ColorDrawable).color)
        assertEquals(listOf(true, false, false), hairItems(activity).map { it.origin })
        assertEquals("Bob", hairItems(activity)[1].itemName)

        tapHair(activity, 1)
        val stage = activity.binding.stickerView
        AppHost.awaitMain{ stage.stickerCount == 1 }
        assertEquals(1, stage.stickerCount)
        val hair = stage.allSticker[0]
        assertEquals(0x553311, (hair.drawable as BitmapDrawable).bitmap.getPixel(1, 1) and 0xffffff)
        // The style's eye points land on the photo's eye points as drawn on screen.
        val hairEyes = hairItems(activity)[1].thirdParam!!.split(",").map { it.toFloat() }.toFloatArray()
        hair.matrix.mapPoints(hairEyes)
        val faceEyes = activity.viewModel.mEyeCheckBean.value!!.eyePosition!!
            .split(",").map { it.toFloat() }.toFloatArray()
        activity.binding.hrv.mImageViewA.imageMatrix.mapPoints(faceEyes)
        for (i in 0..3) {
            val offset = if (i % 2 == 0) stage.left else stage.top
            assertEquals(faceEyes[i] - offset, hairEyes[i], 1.5f)
        }
    }

    @Test
    fun adOrVipStyleStaysLockedForUserWithoutVip() {
        val activity = openWithFace()
        assertEquals("Pixie", hairItems(activity)[2].itemName)
        tapHair(activity, 2)
        AppHost.awaitMain(5_000) { AppHost.texts(activity).contains("Join VIP") }

        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(listOf("Watch a video to unlock", "Join VIP")))
        assertEquals(0, activity.binding.stickerView.stickerCount)
        assertTrue(activity.originSelected)
    }

    @Test
    fun photoWithoutAFaceIsRefused() {
        val activity = open(photo(false))
        val refused = "未检测到人脸，请重新选择"
        AppHost.awaitMain{ ShadowToast.showedToast(refused) }

        assertTrue(ShadowToast.showedToast(refused))
        assertNull(activity.binding.hrv.mImageViewA.drawable)
    }

    @Test
    fun introPicturesStopScrollingOnceTheirViewGoes() {
        AppHost.newProcess()
        // frames keep to the clock, so the endless scroll isn't run through at once
        ShadowChoreographer.setPaused(true)
        val intro = Robolectric.buildActivity(AiHairFuncActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // laid out, the pictures scroll
        val pictures = intro.binding.a
        assertTrue(pictures.mValueAnimator!!.isStarted)
        val parent = pictures.parent as ViewGroup
        parent.removeView(pictures)
        assertFalse(pictures.mValueAnimator!!.isStarted) // no endless animation holding the page
        parent.addView(pictures)
        assertTrue(pictures.mValueAnimator!!.isStarted)
    }
}
